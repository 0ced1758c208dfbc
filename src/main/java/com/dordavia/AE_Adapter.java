/*
 * Feeds a RecyclerView one page per template, inflated from item_ae_page. Each bind loads the
 * template's icon into the page's thumb view through the app's shared Coil loader. It also sets a
 * click handler that reports the holder's position at click time, the template and the view to the
 * listener.
 */
package com.dordavia;

import android.content.Context;
import android.view.LayoutInflater;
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
 * The pages of template previews: each shows its template's cover over the player view that the
 * screen binds a player to.
 */
public class AE_Adapter extends RecyclerView.Adapter<AE_Adapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position, AETemplateInfo info, View view);
    }

    private final Context context;
    private final List<AETemplateInfo> list;
    private final OnItemClickListener listener;

    public AE_Adapter(Context context, List<AETemplateInfo> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ae_page, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AETemplateInfo info = list.get(position);
        // Made visible on every bind, whatever state a recycled holder comes back in.
        holder.cover.setVisibility(View.VISIBLE);
        PhotoVideoMaker.imageLoader.enqueue(new ImageRequest.Builder(context)
                .data(info.getIconPath()).target(holder.cover).build());
        // Read when clicked, not captured at bind, so later moves are reflected; it is NO_POSITION
        // (-1) once the item has been removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), info, v));
    }

    /** The position, so ids stay stable while the list does. */
    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes if it moves.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;

        Holder(View view) {
            super(view);
            cover = view.findViewById(R.id.thumb);
        }
    }
}
