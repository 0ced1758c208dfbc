/*
 * Shows each template's cover in a RecyclerView row and frames the row at lastCheck, loading
 * covers asynchronously through the app's shared Coil image loader. A tap moves lastCheck to the
 * tapped row, redraws every row so the old frame clears, then reports the position to the
 * registered listener. updateView swaps in the given list by reference, without copying it.
 */
package com.dordavia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;

import com.dordavia.ae.model.AETemplateInfo;

import java.util.List;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;

/**
 * The strip of template covers; the checked one (lastCheck) is framed.
 */
public class AEAdapter extends RecyclerView.Adapter<AEAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Activity activity;
    private List<AETemplateInfo> list;
    /**
     * May stay null; a click then only moves the frame.
     */
    private OnItemClickListener listener;
    /** The checked position; -1 for none. */
    public int lastCheck = 0;

    public AEAdapter(Activity activity, List<AETemplateInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    public void updateView(List<AETemplateInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AETemplateInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_ae_cover, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Recycled rows are reset to background 0 too, so a reused framed row does not keep its
        // frame.
        holder.itemView.setBackgroundResource(position == lastCheck ? R.color.ae_checked : 0);
        PhotoVideoMaker.imageLoader.enqueue(new ImageRequest.Builder(activity)
                .data(list.get(position).getIconPath()).target(holder.cover).build());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than the bound one, because rows can shift
            // after binding; while a row awaits layout this is RecyclerView.NO_POSITION (-1),
            // which leaves no row framed.
            int at = holder.getAdapterPosition();
            lastCheck = at;
            // A full redraw is needed because both the previously checked row and the new one
            // change.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClick(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.ae_cover);
        }
    }
}
