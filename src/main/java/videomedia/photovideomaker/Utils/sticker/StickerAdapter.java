/*
 * RecyclerView adapter whose rows are inflated from sticker_pack_item1 through ViewInflater, with
 * the parent passed in. Each row is wrapped in a ViewHolder that looks up the row's img_view
 * image.
 */
package videomedia.photovideomaker.Utils.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;

public class StickerAdapter extends RecyclerView.Adapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = ViewInflater.inflate(parent, R.layout.sticker_pack_item1, parent,false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    /**
     * Holds one inflated row; the image view is looked up only inside the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ImageView imgV = itemView.findViewById(R.id.img_view);
        }
    }

    public interface onClick {
    }

    static class ItemClickListener implements View.OnClickListener {
        public ItemClickListener() {
            throw null;
        }

        @Override
        public void onClick(View view) {
            throw null;
        }
    }
}
