/*
 * Binds a list of path objects to rows inflated from item_creation, reusing
 * CreationAdapter_Start's ViewHolder and its background thumbnail loader. Each bind converts the
 * item with String.valueOf and wires that row's tap and delete dialog. The dialog's positive
 * button removes from videoPaths, the same list getItemCount reads, so the list and the shown rows
 * stay in step.
 */
package videomedia.photovideomaker.Utils.NewCreation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.ShareActivity;

/**
 * Rows of video paths: each shows the video's thumbnail; a tap opens it in ShareActivity and the
 * delete button, once confirmed, deletes the file and drops its row.
 */
public class CreationAdapterNew extends RecyclerView.Adapter<CreationAdapter_Start.ViewHolder> {
    public final Activity activity;
    /**
     * The caller's own list, not a copy; confirmed deletions remove entries from it, so the caller
     * sees the shorter list too.
     */
    public ArrayList<Object> videoPaths;

    public CreationAdapterNew(Activity activity, ArrayList<Object> videoPaths) {
        this.activity = activity;
        this.videoPaths = videoPaths;
    }

    @Override
    public CreationAdapter_Start.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationAdapter_Start.ViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(CreationAdapter_Start.ViewHolder holder, int position) {
        // The tap below opens this path, captured at bind time, while delete reads the row's
        // position again when confirmed.
        String path = String.valueOf(videoPaths.get(position));
        CreationAdapter_Start.loadThumbnail(holder.thumbnail, path);
        holder.itemView.setOnClickListener(v ->
                activity.startActivity(new Intent(activity, ShareActivity.class).putExtra("VideoPath", path)));
        holder.delete.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setMessage(R.string.creation_delete_question)
                .setNegativeButton(R.string.creation_delete_no, null)
                .setPositiveButton(R.string.creation_delete_yes, (dialog, which) -> {
                    // Read at confirmation, because earlier deletions shift rows: deleting row 1
                    // of 3 makes the old row 2 report 1. NO_POSITION means the row is no longer
                    // bound.
                    int at = holder.getBindingAdapterPosition();
                    // The row stays when the file could not be deleted.
                    if (at != RecyclerView.NO_POSITION && new File(String.valueOf(videoPaths.get(at))).delete()) {
                        // Removing before notifying keeps getItemCount equal to what RecyclerView
                        // expects after the removal notice.
                        videoPaths.remove(at);
                        notifyItemRemoved(at);
                    }
                })
                .show());
    }

    @Override
    public int getItemCount() {
        return videoPaths.size();
    }
}
