/*
 * Lists transitions as plain TextView rows showing each one's file name and marks one row selected
 * by index. updateData replaces the contents wholesale and redraws everything; a checked value of
 * -1 (the starting one) or an index past the end selects no row.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavia.model.TransitionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per transition, showing its file name; the checked row is drawn selected.
 */
public class TransitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<TransitionInfo> items = new ArrayList<>();
    private int checked = -1;

    public TransitionAdapter(Context context) {
        this.context = context;
    }

    /** Shows a copy of infos with the row at checked selected. */
    public void updateData(List<TransitionInfo> infos, int checked) {
        items.clear();
        items.addAll(infos);
        this.checked = checked;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the bare TextView.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(items.get(position).getFile());
        // Selection is set on every bind, so a recycled row does not keep an earlier row's
        // selected state.
        row.setSelected(position == checked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
