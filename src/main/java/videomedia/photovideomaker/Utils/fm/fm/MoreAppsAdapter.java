/*
 * Displays every entry of a supplied app list as RecyclerView rows. Each row shows the entry's
 * icon, loaded through the shared Coil loader, and its description. Tapping a row opens the
 * entry's url with a VIEW intent started from the stored activity. The adapter keeps the list
 * reference it was given, so item count and row contents are read from that list each time they
 * are needed.
 */
package videomedia.photovideomaker.Utils.fm.fm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.AppAddDataList;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;

public class MoreAppsAdapter extends RecyclerView.Adapter {
    /**
     * Serves as the context for image requests and as the starter of link intents.
     */
    public Activity activity;
    public List<AppAddDataList> apps;
    public LayoutInflater inflater;
    /**
     * Each onCreateViewHolder call overwrites this, so it only holds the most recently inflated
     * row.
     */
    public View rowView;

    public MoreAppsAdapter(Activity context, ArrayList<AppAddDataList> app_list) {
        this.activity = context;
        this.apps = app_list;
        // The inflater is fetched once here and reused for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Caches the icon and title views so that binding does not search the row again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.appIcon);
            this.title = itemView.findViewById(R.id.appTitle);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        this.rowView = this.inflater.inflate(R.layout.moreitem, parent, false);
        return new MyViewHolder(this.rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        ImageRequest.Builder builder = new ImageRequest.Builder(this.activity);
        builder.data(this.apps.get(position).imageUrl);
        builder.target(myViewHolder.icon);
        imageLoader.enqueue(builder.build());
        myViewHolder.title.setText(this.apps.get(position).description);

        // A new listener replaces the old one on each bind. It captures position as of this bind,
        // so if items shift without a rebind, the tap opens the url at the old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                try {
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse(apps.get(position).url));
                    // Starting from an Activity needs no new-task flag. Only
                    // ActivityNotFoundException is caught, so other failures still propagate.
                    activity.startActivity(viewIntent);

                }catch(ActivityNotFoundException ea)
                {
                    // no app can open the link; ignore
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        // apps must be non-null; there is no guard here.
        return this.apps.size();
    }
}
