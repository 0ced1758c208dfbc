/*
 * Adapter that inflates sticker_subscribe_layout into holders whose image view is found under the
 * cardView id. Only onCreateViewHolder returns normally: onBindViewHolder and getItemCount both
 * end by throwing NullPointerException.
 */
package videomedia.photovideomaker.Utils.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;

public class SubscribeStickerAdapter extends RecyclerView.Adapter {


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder_new = (ViewHolder) holder;
        // The image view is read from the holder but not used before the throw below.
        ImageView imageView = holder_new.imageView;
        // This adapter has no backing list
        throw new NullPointerException();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.sticker_subscribe_layout, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // This adapter has no backing list
        throw new NullPointerException();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.cardView);
        }
    }
}
