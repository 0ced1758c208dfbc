package com.dordavia.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavia.fragment.LocalMusicFragment;
import com.dordavia.model.MyMusicInfo;

import java.util.List;

/**
 * The local music list: section headers and tracks (TreeNodes). Tapping a track selects it (node)
 * and has the music screen preview it.
 */
public class MyMusicAdapter extends RecyclerView.Adapter<MyMusicAdapter.Holder> {
    /** A row: a header (type 1, its text) or a track (type 0, its childs). */
    public static class TreeNode {
        public MyMusicInfo childs;
        public int type;
        public String text;
        public int tag;
        public int sectionPosition;
        public int listPosition;
    }

    /** The selected track; null before any tap. */
    public static TreeNode node;

    private final Activity activity;
    private final List<Object> list;
    private boolean canAutoPlay;

    public MyMusicAdapter(Activity activity, List<Object> list) {
        this.activity = activity;
        this.list = list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /** Whether the selected track's preview starts when its row is next shown; a tap sets it. */
    public void setCanAutoPlay(boolean canAutoPlay) {
        this.canAutoPlay = canAutoPlay;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(activity);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TreeNode item = (TreeNode) list.get(position);
        TextView text = (TextView) holder.itemView;
        if (item.type == 1) {
            text.setText(item.text);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setSelected(false);
            text.setBackgroundColor(0);
            text.setOnClickListener(null);
            return;
        }
        text.setText(item.childs.getmInfo().getMusicName());
        text.setTypeface(Typeface.DEFAULT);
        text.setSelected(item == node);
        text.setBackgroundColor(item == node ? 0x33FFFFFF : 0);
        text.setOnClickListener(v -> {
            node = item;
            canAutoPlay = true;
            notifyDataSetChanged();
        });
        if (canAutoPlay && item == node) {
            canAutoPlay = false;
            preview();
        }
    }

    /** Has the music screen on this activity load and play the selected track. */
    private void preview() {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LocalMusicFragment) {
                    ((LocalMusicFragment) fragment).onPrePare(0, 0);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
