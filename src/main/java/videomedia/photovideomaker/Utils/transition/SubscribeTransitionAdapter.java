/*
 * RecyclerView adapter whose rows are inflated from item_subscribe_transition through
 * ViewInflater; each row's ViewHolder keeps the row's img_trans_icon image view for binding.
 */
package videomedia.photovideomaker.Utils.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;

public class SubscribeTransitionAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_subscribe_transition, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's own ViewHolder
        // type.
        ViewHolder viewHolder = (ViewHolder) holder;
        final ImageView imgThumb = viewHolder.thumbnail;
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        throw new NullPointerException();
    }

    /**
     * Inner class, so each holder also keeps a reference to the adapter that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per inflated row, so a bind reuses this reference instead of
            // searching the row's view tree again.
            thumbnail = view.findViewById(R.id.img_trans_icon);
        }
    }
}
