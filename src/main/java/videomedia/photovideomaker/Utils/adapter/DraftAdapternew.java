/*
 * Lists saved drafts as cards with a cover, a creation date and a duration, and opens the editor
 * on a draft when its card is tapped. The row count comes from the drafts list passed in, but each
 * row's data is read from DraftListFragment.draftList, so both lists must hold the same entries in
 * the same order. A tap stores the draft in DraftListFragment.selectedDraft before the editor
 * starts with request code 500, and the activity that handles that result reads the selection to
 * decide what to do with the draft.
 */
package videomedia.photovideomaker.Utils.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rd.ve.demo.utils.SDKUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.dordavia.IShortVideoInfo;
import com.dordavia.SdkEntry;

import java.util.List;

import unnamed.ViewInflater;

import videomedia.photovideomaker.Utils.DraftListFragment;

public class DraftAdapternew extends RecyclerView.Adapter {
    public Activity activity;
    public List<Object> drafts;

    public DraftAdapternew(final Activity activity, List<Object> list) {
        this.drafts = list;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vieHolder, final int startPos) {
        ViewHolder viewHolder = (ViewHolder) vieHolder;
        // Entries are cast to IShortVideoInfo; a position past the end of draftList throws here.
        final IShortVideoInfo info = (IShortVideoInfo) DraftListFragment.draftList.get(startPos);
        // The cover is set only when its file exists, so otherwise a recycled holder keeps the
        // image of the row it showed before.
        if (FileUtils.isExist(info.getCover())) {
            SDKUtils.setCover(viewHolder.cover, info.getCover());
        }
        viewHolder.date.setText(SDKUtils.getDate(info.getCreateTime()));
        // Any exception from reading or formatting the duration is swallowed, and the field keeps
        // whatever text it had.
        try {
            viewHolder.duration.setText(info.getDuration() + "");
        } catch (Exception e) {
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Set before launching the editor, as the studio's draft list does.
                DraftListFragment.selectedDraft = info;
                try {
                    // Home, which shows this strip, takes 500 back as its edit result.
                    SdkEntry.onEditDraft(activity, info, 500);
                } catch (InvalidArgumentException e) {
                    // An InvalidArgumentException leaves selectedDraft pointing at this draft;
                    // only the other exceptions below clear it.
                    e.printStackTrace();
                } catch (Exception e2) {
                    try {
                        e2.printStackTrace();
                        // With the selection cleared, a later edit result is not tied to a draft
                        // whose editor never opened.
                        DraftListFragment.selectedDraft = null;
                    } catch (Exception e3) {
                    }
                }
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, 2131558729, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.drafts.size();
    }

    /**
     * Holds the cover, date and duration views that are filled for each draft.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView duration;
        public SimpleDraweeView cover;

        public ViewHolder(final View view) {
            super(view);
            this.cover = view.findViewById(2131362869);
            this.date = view.findViewById(2131364148);
            this.duration = view.findViewById(2131364156);
            Button button = view.findViewById(2131362115);
            Button button2 = view.findViewById(2131362114);
            Button button3 = view.findViewById(2131362110);
        }
    }
}
