/*
 * Shows TimelineObject items in a horizontal list, each row a title and an image. Each holder
 * styles its title once, at creation, from the static TimeLineConfig text size and colors. Binding
 * then sets the title from getTitle, calls reset on the item and queues an image request on the
 * shared PhotoVideoMaker.imageLoader that targets the row's image view. A null item list counts as
 * empty.
 */
package videomedia.photovideomaker.Utils.creation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ViewInflater;

import videomedia.photovideomaker.Utils.PhotoVideoMaker;

class HorizontalRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Always null; nothing in this class reads it.
     */
    public final Context context = null;
    public ArrayList<TimelineObject> items = new ArrayList<>();

    /**
     * Replaces the initial empty list; passing null makes getItemCount return 0.
     */
    public HorizontalRecyclerViewAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, 2131558706, viewGroup, false);
        HorizontalRecyclerViewHolder horizontalRecyclerViewHolder = new HorizontalRecyclerViewHolder(view);
        return horizontalRecyclerViewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder obj) {
        super.onViewRecycled((HorizontalRecyclerViewHolder) obj);
    }

    @Override
    public final int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder obj, int i) {
        HorizontalRecyclerViewHolder horizontalRecyclerViewHolder = (HorizontalRecyclerViewHolder) obj;
        horizontalRecyclerViewHolder.title.setText(this.items.get(i).getTitle());
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        ImageRequest.Builder builder = new ImageRequest.Builder(horizontalRecyclerViewHolder.itemView.getContext());
        // reset runs on every bind, before the image request is built.
        this.items.get(i).reset();
        // With null data the request carries nothing from the item and only targets the image
        // view.
        builder.data(null);
        builder.target(horizontalRecyclerViewHolder.image);
        imageLoader.enqueue(builder.build());
        HashMap<String, ArrayList<TimelineObject>> groups = TimeLineConfig.groups;
    }

    public class HorizontalRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public HorizontalRecyclerViewHolder(final View view) {
            super(view);
            this.title = view.findViewById(2131364246);
            CardView card = view.findViewById(2131364076);
            this.image = view.findViewById(2131362908);
            // TimeLineConfig is read when the holder is created, so later changes reach only
            // holders created after them.
            this.title.setTextSize(TimeLineConfig.textSize);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // configured colors must stay in #RRGGBB or #AARRGGBB form.
            this.title.setTextColor(Color.parseColor(TimeLineConfig.textColor));
            this.title.setBackgroundColor(Color.parseColor(TimeLineConfig.backgroundColor));
        }
    }

    // Stub listener: construction and clicks both fail.
    static class ItemClickListener implements View.OnClickListener {

        public ItemClickListener() {
            throw null;
        }

        @Override
        public void onClick(View view) {
            throw null;
        }
    }

    // Stub listener: construction and long clicks both fail.
    static class ItemLongClickListener implements View.OnLongClickListener {

        public ItemLongClickListener() {
            throw null;
        }

        @Override
        public final boolean onLongClick(View view) {
            HashMap<String, ArrayList<TimelineObject>> groups = TimeLineConfig.groups;
            throw null;
        }
    }
}
