/*
 * Shares CreationAdapter_Start's ViewHolder and thumbnail loader but has its own DeletClick, whose
 * onDeleteClick takes no position because the row is already gone when it is called. The
 * constructor's list is the one mutated, so the caller's list shrinks with each confirmed delete.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.RemoteConfigUtils;

/**
 * A list of the user's videos that deletes them itself: the delete button asks for confirmation,
 * deletes the file, drops its row and then tells DeletClick. A tap reports the row's position.
 */
public class MyCreationAdapter extends RecyclerView.Adapter<CreationAdapter_Start.ViewHolder> {
    public interface DeletClick {
        void onItemClick(int position);

        void onDeleteClick();
    }

    public final Activity activity;
    /**
     * The caller's list by reference; it must support remove, since deletes edit it in place.
     */
    public List<String> videoPaths;
    public final DeletClick listener;

    public MyCreationAdapter(Activity activity, List<String> videoPaths, RemoteConfigUtils remoteConfig,
                             DeletClick listener) {
        this.activity = activity;
        this.videoPaths = videoPaths;
        this.listener = listener;
    }

    @Override
    public CreationAdapter_Start.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationAdapter_Start.ViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(CreationAdapter_Start.ViewHolder holder, int position) {
        CreationAdapter_Start.loadThumbnail(holder.thumbnail, videoPaths.get(position));
        // The position is read at tap time and may be NO_POSITION for a row being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
        holder.delete.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setMessage(R.string.creation_delete_question)
                .setNegativeButton(R.string.creation_delete_no, null)
                .setPositiveButton(R.string.creation_delete_yes, (dialog, which) -> {
                    // Read when the user confirms, not at bind time, since earlier deletes may
                    // have shifted this row.
                    int at = holder.getBindingAdapterPosition();
                    // The row stays when the file could not be deleted.
                    if (at != RecyclerView.NO_POSITION && new File(videoPaths.get(at)).delete()) {
                        videoPaths.remove(at);
                        notifyItemRemoved(at);
                        // Called after the list and adapter are updated, so the listener sees the
                        // new size, for example 2 after deleting from 3.
                        listener.onDeleteClick();
                    }
                })
                .show());
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }
}
