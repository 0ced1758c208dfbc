/*
 * RecyclerView adapter over a list of TransitionInfo items. Each row is inflated from
 * item_transition; its thumbnail is loaded asynchronously through the app-wide Coil ImageLoader
 * from the item's cover, and its label shows the row position. The list is held by reference, so
 * the view sees outside changes to it only after the adapter is notified.
 */
package videomedia.photovideomaker.Utils.transition;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.dordavia.model.TransitionInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;

public class TransitionAdapter extends RecyclerView.Adapter {


    public List<TransitionInfo> items;
    public Activity activity;

    /**
     * The activity serves as the Context for each image request built in onBindViewHolder.
     */
    public TransitionAdapter(Activity activity, ArrayList<TransitionInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_transition, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ImageView imgThumb = viewHolder.thumbnail;
        Context context = activity;
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        ImageRequest.Builder builder = new ImageRequest.Builder(context);
        // enqueue returns at once, and the image is set on the row's ImageView later, when loading
        // finishes.
        builder.data(items.get(position).getCover());
        builder.target(imgThumb);
        imageLoader.enqueue(builder.build());
        // Labels are zero-based: the first row shows "0" and the tenth shows "9".
        viewHolder.label.setText("" + (position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView thumbnail;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_trans_icon);
            label = view.findViewById(R.id.label);
        }
    }
}
