/*
 * Binds a RecyclerView row for each font in a list supplied by the caller, showing only the font's
 * icon. The adapter keeps a reference to the caller's list rather than a copy. Each row therefore
 * shows whatever that list holds at the moment the row is bound.
 */
package videomedia.photovideomaker.Utils.textTTF;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.dordavia.model.TtfInfo;

import java.util.ArrayList;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;

public class TTFDetailAdapter extends RecyclerView.Adapter{
    public Activity activity;
    public ArrayList<TtfInfo> items;

    public TTFDetailAdapter(Activity act, ArrayList<TtfInfo> entries){
        this.activity=act;
        this.items=entries;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ttf_detail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         ViewHolder vh = (ViewHolder) holder;

         ImageLoader imageLoader=PhotoVideoMaker.imageLoader;
         ImageRequest request = new ImageRequest.Builder(activity)
                 .data(items.get(position).icon)
                 .target(vh.imageView)
                 .build();
        imageLoader.enqueue(request);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
