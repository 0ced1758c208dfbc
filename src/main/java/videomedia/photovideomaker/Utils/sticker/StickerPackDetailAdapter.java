/*
 * Grid adapter that shows one icon per StyleInfo in the list it is given. Each bind builds a Coil
 * request for that entry's icon URL, targets the holder's image view and queues it on the shared
 * application image loader. The row count is the list size, so the list passed in must not be
 * null.
 */
package videomedia.photovideomaker.Utils.sticker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;

import com.dordavia.model.StyleInfo;

import java.util.ArrayList;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;

public class StickerPackDetailAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<StyleInfo> styleInfos;

    public StickerPackDetailAdapter(Activity activity, ArrayList<StyleInfo> styleInfos) {
        this.activity = activity;
        this.styleInfos = styleInfos;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder_new = (ViewHolder) holder;

        // The position indexes straight into styleInfos, so the list must keep the size that
        // getItemCount last reported until the adapter is notified of changes.
        ImageRequest imageRequest = new ImageRequest.Builder(activity).data(styleInfos.get(position).icon).target(holder_new.imageView).build();
        PhotoVideoMaker.imageLoader.enqueue(imageRequest);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.sticker_pack_center_card_view1, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return styleInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            // The image view is looked up under the cardView id in sticker_pack_center_card_view1.
            imageView = itemView.findViewById(R.id.cardView);
        }
    }
}
