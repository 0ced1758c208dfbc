/*
 * Loads thumbnails for this adapter, and for CreationAdapterNew and MyCreationAdapter too: one
 * background thread decodes video frames and a main-thread handler applies them. This adapter
 * changes no data itself; it passes the current bound position to DeletClick, whose implementer
 * must update videoPaths and notify the adapter. ViewHolder looks up the thumbnail and delete
 * views once per inflated row.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.RemoteConfigUtils;

/**
 * The home screen's row of created videos: each shows the video's thumbnail; a tap opens it and
 * the delete button asks the caller to delete it, both through DeletClick with the row's position.
 */
public class CreationAdapter_Start extends RecyclerView.Adapter<CreationAdapter_Start.ViewHolder> {
    /**
     * Static and single-threaded, so thumbnails decode one at a time in request order, shared by
     * every adapter that calls loadThumbnail.
     */
    private static final ExecutorService THUMBNAILS = Executors.newSingleThreadExecutor();
    /**
     * Results are posted here because views may only be changed on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface DeletClick {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    public final Activity activity;
    public List<String> videoPaths;
    public final DeletClick listener;

    public CreationAdapter_Start(Activity activity, List<String> videoPaths, RemoteConfigUtils remoteConfig,
                                 DeletClick listener) {
        this.activity = activity;
        this.videoPaths = videoPaths;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        loadThumbnail(holder.thumbnail, videoPaths.get(position));
        // The position is read at tap time; for a removed row still on screen it is NO_POSITION,
        // which the listener receives as is.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
        holder.delete.setOnClickListener(v -> listener.onDeleteClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }

    /** Decodes the video's thumbnail off the main thread; a view rebound meanwhile is left alone. */
    static void loadThumbnail(ImageView view, String path) {
        // Cleared first so a recycled view never shows the previous row's image while the new one
        // decodes.
        view.setImageDrawable(null);
        // The tag records which path the view currently wants; the posted result compares against
        // it.
        view.setTag(path);
        THUMBNAILS.execute(() -> {
            // A file that cannot be decoded yields a null bitmap, which leaves the view blank.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            MAIN.post(() -> {
                // Example: a view bound to a.mp4, then rebound to b.mp4 before a.mp4 finishes, has
                // tag b.mp4, so the a.mp4 bitmap is dropped.
                if (path.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.creation_thumb);
            delete = view.findViewById(R.id.creation_delete);
        }
    }
}
