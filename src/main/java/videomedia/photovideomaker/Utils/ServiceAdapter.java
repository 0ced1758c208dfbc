/*
 * Lists AppAddDataList entries as rows built from the app_library layout. Each row's title shows
 * the entry's description, and its icon is loaded asynchronously from imageUrl through the shared
 * Coil loader. Its install button opens the entry's url with an ACTION_VIEW intent. Without a
 * network connection, the button shows a toast instead. The constructor stores the given list
 * itself, and getItemCount reads that list's current size.
 */
package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import videomedia.photovideomaker.R;

public class ServiceAdapter extends RecyclerView.Adapter {
  /**
   * Obtained once in the constructor from the context's system service and reused for every row.
   */
  public LayoutInflater inflater;
  public Context context;
  public ArrayList<AppAddDataList> items;
  /**
   * Holds only the view inflated by the most recent onCreateViewHolder call.
   */
  public View inflatedView;

  public ServiceAdapter(Context context, ArrayList<AppAddDataList> albums) {
    this.context = context;
    this.items = albums;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    // The cast holds because onCreateViewHolder always returns a MyViewHolder.
    MyViewHolder myViewHolder = ((MyViewHolder) holder);
    myViewHolder.titleView.setText(items.get(position).description);
    ImageLoader imageLoader1 = PhotoVideoMaker.imageLoader;
    ImageRequest.Builder builder = new ImageRequest.Builder(context);
    builder.data(items.get(position).imageUrl);
    builder.target(myViewHolder.iconView);
    // enqueue returns at once, and Coil sets the image on the drawee view when the load finishes.
    imageLoader1.enqueue(builder.build());
    // The click handler captures the position from bind time and reads items.get(position) only
    // when the user clicks.
    myViewHolder.actionView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (Utils.isNetworkAvailable(context)) {
          Uri uri = Uri.parse(items.get(position).url);
          Intent in = new Intent(Intent.ACTION_VIEW, uri);
          // NEW_TASK lets startActivity work when the stored context is not an Activity.
          in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(in);
        } else Toast.makeText(context, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
      }
    });
  }

  @NonNull
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row view to the parent itself.
    inflatedView = inflater.inflate(R.layout.app_library, parent, false);
    return new MyViewHolder(inflatedView);
  }


  @Override
  public final int getItemCount() {
    return items.size();
  }


  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, actionView;
    public SimpleDraweeView iconView;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      actionView = itemView.findViewById(R.id.install_button);
      iconView = itemView.findViewById(R.id.icon_image);
      titleView = itemView.findViewById(R.id.title);
      RelativeLayout relativeLayout = itemView.findViewById(R.id.relative1);
    }
  }
}
