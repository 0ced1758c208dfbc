/*
 * Adapter for a pack's filter covers: each row is inflated from item_filter_detail, and binding
 * asks the app's shared image loader to load that filter's cover into the row's image view.
 */
package videomedia.photovideomaker.Utils.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;

import com.dordavia.model.WebFilterInfo;

import java.util.ArrayList;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;

/**
 * Shows the cover of each filter in a pack. It keeps the caller's list, so filters added to it
 * appear after a notify.
 */
public class FilterDetailAdapter extends RecyclerView.Adapter<FilterDetailAdapter.ViewHolder> {
    public Activity activity;
    /**
     * Kept by reference. The item count and every bind read it live, so a position bound after a
     * notify must still exist in it.
     */
    public ArrayList<WebFilterInfo> filters;

    public FilterDetailAdapter(Activity activity, ArrayList<WebFilterInfo> filters) {
        this.activity = activity;
        this.filters = filters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_filter_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The request is enqueued rather than run, so binding returns at once and the cover
        // reaches the row's image view when its load finishes.
        PhotoVideoMaker.imageLoader.enqueue(new ImageRequest.Builder(activity)
                .data(filters.get(position).getCover()).target(holder.imageView).build());
    }

    @Override
    public int getItemCount() {
        // The live size of the caller's list, so appended filters count as soon as the adapter is
        // notified.
        return filters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
