/*
 * Shows the drafts returned by SdkEntry in a RecyclerView and lets the user edit, export or delete
 * each one. onCreateView creates the static draftList and adapter, then loadDrafts fills the list
 * from SdkEntry and refreshes the adapter; deletions and failed edits or exports go back through
 * deleteDraft, which reloads the same way. Exporting hands an ExportVideoLisenter to the SDK,
 * which shows a progress dialog on start, updates it while exporting and opens ShareActivity with
 * the output path on success. The adapter reads the shared static draftList at bind time, and
 * entries that are NativeAd instances are drawn with an ad layout instead of a draft row.
 */
package videomedia.photovideomaker.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.rd.ve.demo.utils.SDKUtils;
import com.alvaza.BaseVirtual;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;
import com.dordavia.IShortVideoInfo;
import com.dordavia.SdkEntry;
import com.dordavia.utils.SysAlertDialog;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewInflater;
import videomedia.photovideomaker.R;

/**
 * State lives in static fields, so every instance shares one list, adapter and selection, and the
 * most recently created view is the one they belong to.
 */
public class DraftListFragment extends Fragment {

    /**
     * Raw list the adapter reads by position; it stays null until onCreateView creates it, so
     * loadDrafts and getItemCount both need that call to have happened first.
     */
    public static ArrayList draftList;
    /**
     * Filled by AppendNativeAdListener as native ads load.
     */
    public static ArrayList<Object> adList = new ArrayList<>();
    /**
     * Null until onCreateView runs; loadDrafts only notifies it when it is set.
     */
    public static DraftAdapter adapter;
    /**
     * Draft whose edit was last started; the edit failure handlers read it from here and then
     * reset it to null.
     */
    public static IShortVideoInfo selectedDraft = null;
    public static TextView emptyView;
    public View rootView;
    public RecyclerView recyclerView;

    /**
     * Deletes the draft through SdkEntry, shows a success or failure toast only when z is true,
     * then reloads the list whatever the outcome; handleEditFailure passes false so that its own
     * toast is the only one shown.
     */
    public static void deleteDraft(DraftListFragment draftListFragment, IShortVideoInfo iShortVideoInfo, boolean z) {
        boolean deleteDraft = SdkEntry.deleteDraft(draftListFragment.getActivity(), iShortVideoInfo);
        if (z) {
            Toast.makeText(draftListFragment.getActivity(), draftListFragment.getString(deleteDraft ? R.string.sdk_draft_notice_delete_sucess : R.string.sdk_draft_notice_delete_failed), Toast.LENGTH_SHORT).show();
        }
        loadDrafts(draftListFragment.getActivity());
    }

    /**
     * Replaces draftList's contents with SdkEntry's current drafts and then notifies the adapter;
     * a null or empty result leaves the list empty, so no rows are shown.
     */
    public static void loadDrafts(Activity activity) {
        draftList.clear();
        activity.getResources().getString(R.string.sdk_draft);
        List<IShortVideoInfo> draftList2 = SdkEntry.getDraftList(activity);
        if (draftList2 != null && draftList2.size() > 0) {
            draftList.addAll(draftList2);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Order matters: the adapter is attached before loadDrafts, so the notify at the end of the
     * load draws the fetched drafts. draftList is recreated on each view creation, and the adapter
     * sees the new list because it reads the static field on every call.
     */
    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_draft_list, viewGroup, false);
        new SFun(getActivity());
        recyclerView = rootView.findViewById(R.id.rvDraft);
        emptyView = rootView.findViewById(R.id.emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new DraftAdapter(getActivity());
        draftList = new ArrayList();
        emptyView.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
        draftList.clear();
        loadDrafts(getActivity());
        return rootView;
    }

    public interface IDialog {
    }

    /**
     * One listener per export click; the SDK drives it through onExportStart, onExporting and
     * onExportEnd, and exportPath is filled from onExportDraft's return value so the end callback
     * knows which file to share.
     */
    public class ExportVideoLisenter implements ExportListener {
        public String exportPath;

        /**
         * Created in onExportStart; onExportEnd dismisses it without a null check, so the start
         * callback must come first.
         */
        public Dialog progressDialog;
        public ProgressBar progressBar;
        public TextView progressText;

        public IShortVideoInfo draftInfo;

        public ExportVideoLisenter(IShortVideoInfo iShortVideoInfo) {
            this.draftInfo = iShortVideoInfo;
        }

        /**
         * i is the result code: any value at or above BaseVirtual.RESULT_SUCCESS counts as
         * success, WHAT_EXPORT_CANCEL ends silently, and every other value shows the failure text
         * with the code appended, e.g. code -3 gives the message followed by -3.
         */
        @Override
        public final void onExportEnd(int i, int i2, String str) {
            progressDialog.dismiss();
            if (i >= BaseVirtual.RESULT_SUCCESS) {
                // On success the file is passed to SDKUtils.onVideoExport and its path is stored
                // in Utils.exportedVideoPath before the share screen opens.
                SDKUtils.onVideoExport(DraftListFragment.this.getActivity(), exportPath);
                Utils.exportedVideoPath = this.exportPath;
                try {
                    // A NullPointerException while building or starting the share intent is
                    // swallowed, so the export still ends normally but no share screen opens.
                    Intent intent = new Intent(getContext(), ShareActivity.class);
                    intent.putExtra("VideoPath", this.exportPath);
                    startActivity(intent);

                } catch (NullPointerException e) {
                }
            } else if (i == BaseVirtual.WHAT_EXPORT_CANCEL) {
            } else {
                Toast.makeText(DraftListFragment.this.getActivity(), DraftListFragment.this.getString(R.string.sdk_export_fail) + i, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Builds a cancelable bottom-up dialog from draft_export_layout, keeps its progress bar
         * and percent label for onExporting, and wires the dpDraft button to cancel the export.
         */
        @Override
        public final void onExportStart() {
            View inflate = LayoutInflater.from(DraftListFragment.this.getActivity()).inflate(R.layout.draft_export_layout, (ViewGroup) null);
            progressDialog = new Dialog(getActivity(), R.style.bottom_up_dialog);
            progressDialog.setContentView(inflate);
            progressDialog.setCancelable(true);
            progressText = progressDialog.findViewById(R.id.textProgress);
            RelativeLayout linearLayout2 = progressDialog.findViewById(R.id.ads_layout);
            boolean showAds = Utils.showAds;
            ((TextView) progressDialog.findViewById(R.id.admpTitle)).setText(R.string.sdk_exporting);
            progressBar = progressDialog.findViewById(R.id.mProDialog);
            ((Button) progressDialog.findViewById(R.id.dpDraft)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only asks the SDK to stop; this handler does not dismiss the dialog itself.
                    SdkEntry.cancelExport();
                }
            });
            progressDialog.show();
        }

        /**
         * Sets the bar to i out of i2 and labels it with i / 10 using integer division, e.g. i =
         * 457 shows 45%; the label ignores i2. Returns true in every case, also before
         * onExportStart has created the bar.
         */
        @Override
        public final boolean onExporting(int i, int i2) {
            ProgressBar progressBar2 = progressBar;
            if (progressBar2 == null) {
                return true;
            }
            progressBar2.setMax(i2);
            progressBar.setProgress(i);
            progressText.setText((i / 10) + "%");
            return true;
        }
    }

    /**
     * Inner adapter, so every listener it creates can reach the fragment; row data comes from the
     * static draftList, not from a list the adapter owns.
     */
    public class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public DraftAdapter(FragmentActivity fragmentActivity) {
            LayoutInflater.from(fragmentActivity);

        }

        private DraftListFragment getListFragment() {
            return DraftListFragment.this;
        }

        /**
         * Runs after a failed edit or a rejected export: toasts the edit-failure hint, then
         * deletes the draft without a second toast, which also reloads the list, so a draft the
         * SDK rejects is removed.
         */
        public static void handleEditFailure(DraftAdapter localDraftAdapter, IShortVideoInfo iShortVideoInfo) {
            String string = localDraftAdapter.getListFragment().getString(R.string.sdk_hint_failure_edit_draft);
            Toast.makeText(localDraftAdapter.getListFragment().getActivity(), string, Toast.LENGTH_SHORT).show();
            DraftListFragment.deleteDraft(localDraftAdapter.getListFragment(), iShortVideoInfo, false);
        }

        /**
         * NativeAd entries map to type 3; every other entry maps to 1.
         */
        @Override
        public final int getItemViewType(int i) {
            if (draftList.get(i) instanceof NativeAd) {
                return 3;
            }
            return 1;

        }

        /**
         * Type 1 rows are bound to a draft and return early; the rest of the method binds type 3
         * rows as native ads.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            TextView textStyle;

            if (getItemViewType(i) != 3) {
                final ViewHolder localDraftAdapter = (ViewHolder) holder;

                // The cast expects every non-ad entry to be an IShortVideoInfo, which holds while
                // draftList is filled only by loadDrafts.
                final IShortVideoInfo iShortVideoInfo = (IShortVideoInfo) draftList.get(i);
                // The cover is set only when its file exists on disk.
                if (FileUtils.isExist(iShortVideoInfo.getCover())) {
                    SDKUtils.setCover(localDraftAdapter.coverView, iShortVideoInfo.getCover());
                }
                TextView textstyle2 = localDraftAdapter.dateText;
                textstyle2.setText(SDKUtils.getDate(iShortVideoInfo.getCreateTime()));
                // Any exception from reading or showing the duration is swallowed, leaving the
                // duration text as it was.
                try {
                    textstyle2 = localDraftAdapter.durationText;
                    textstyle2.setText(iShortVideoInfo.getDuration() + "");
                } catch (Exception e) {
                }
                localDraftAdapter.editButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The draft is stored in the static selectedDraft before the call, and the
                        // failure handlers below read it from there.
                        DraftListFragment.selectedDraft = iShortVideoInfo;
                        try {
                            DraftListFragment.this.getClass();
                            try {
                                try {
                                    // An InvalidArgumentException or any other exception from the
                                    // edit call deletes the draft through handleEditFailure and
                                    // clears the selection.
                                    SdkEntry.onEditDraft(DraftListFragment.this.getActivity(), DraftListFragment.selectedDraft, 500);
                                } catch (InvalidArgumentException invalidArgumentException) {
                                    invalidArgumentException.printStackTrace();
                                    DraftAdapter.handleEditFailure(DraftAdapter.this, DraftListFragment.selectedDraft);
                                    DraftListFragment.selectedDraft = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                DraftAdapter.handleEditFailure(DraftAdapter.this, DraftListFragment.selectedDraft);
                                DraftListFragment.selectedDraft = null;
                            }
                        } catch (Exception e2) {
                        }
                    }
                });
                localDraftAdapter.exportButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fresh listener per click keeps each export's dialog and path apart;
                        // onExportDraft's return value becomes the path that is shared later.
                        ExportVideoLisenter localExportVideoLisenter = new ExportVideoLisenter(iShortVideoInfo);
                        try {
                            localExportVideoLisenter.exportPath = SdkEntry.onExportDraft(DraftListFragment.this.getActivity(), iShortVideoInfo, localExportVideoLisenter);
                        } catch (InvalidArgumentException InvalidArgumentException) {
                            InvalidArgumentException.printStackTrace();
                            DraftAdapter.handleEditFailure(DraftAdapter.this, iShortVideoInfo);
                        }
                    }
                });
                localDraftAdapter.deleteButton.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is deleted until the user confirms: No only dismisses, Yes
                        // deletes with a toast and reloads the list, then cancels the dialog.
                        SysAlertDialog.showAlertDialog(DraftAdapter.this.getListFragment().getActivity(), "", "Do you want to delete this video ?", "No", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                            }
                        }, "Yes", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                DraftListFragment.deleteDraft(DraftAdapter.this.getListFragment(), iShortVideoInfo, true);
                                dialogInterface.cancel();
                            }
                        }).show();
                    }
                });
                return;
            }
            // Ad branch: the holder is a GoogleMyViewHolder here, because onCreateViewHolder
            // returns one for type 3.
            final NativeAdView adView = ((GoogleMyViewHolder) holder).adView;
            NativeAd nativeAd = (NativeAd) draftList.get(i);


            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            textStyle = adView.findViewById(R.id.ad_headline);
            final TextView mCaption = adView.findViewById(R.id.secondaryText);
            TextView mTitle = adView.findViewById(R.id.attribution);

            Button button = adView.findViewById(R.id.ad_call_to_action);

            adView.setHeadlineView(textStyle);
            // The attribution view is registered as the body view, so it shows the ad's body text.
            adView.setBodyView(mTitle);
            adView.setCallToActionView(button);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // setNativeAd is called last, after the media, headline, body and call-to-action views
            // are assigned and filled.
            adView.setNativeAd(nativeAd);
        }

        /**
         * Type 3 gets the imagead_view layout; type 1 and any other value get the draft row
         * layout.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType != 1) {
                if (viewType != 3) {

                    View v = ViewInflater.inflate(parent, R.layout.draft_list_item_layout, parent, false);
                    return (new ViewHolder(v));
                }
                return new GoogleMyViewHolder(ViewInflater.inflate(parent, R.layout.imagead_view, parent, false));
            }
            return (new ViewHolder(ViewInflater.inflate(parent, R.layout.draft_list_item_layout, parent, false)));
        }

        /**
         * Reads the static draftList, so the count follows whichever list onCreateView last
         * created.
         */
        @Override
        public final int getItemCount() {
            return draftList.size();
        }

        /**
         * Holds the NativeAdView found in the ad row layout.
         */
        public class GoogleMyViewHolder extends RecyclerView.ViewHolder {


            public NativeAdView adView;

            public GoogleMyViewHolder(@NonNull View itemView) {
                super(itemView);


                adView = itemView.findViewById(R.id.ad_view);

            }
        }

        /**
         * Keeps the cover, date, duration and three action buttons of one draft row so that
         * binding skips repeated view lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public SimpleDraweeView coverView;
            public TextView dateText;
            public TextView durationText;
            public Button exportButton;
            public Button editButton;
            public Button deleteButton;

            public ViewHolder(View view) {
                super(view);
                coverView = view.findViewById(R.id.cover);
                dateText = view.findViewById(R.id.time);
                durationText = view.findViewById(R.id.time_len);
                exportButton = view.findViewById(R.id.export);
                editButton = view.findViewById(R.id.edit);
                deleteButton = view.findViewById(R.id.delete);

            }
        }
    }

    /**
     * Only dismisses the dialog it is attached to.
     */
    static class DismissDialogListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Only dismisses the dialog it is attached to.
     */
    static class CloseDialogListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Forwards each callback to AdListener unchanged.
     */
    static class PassThroughAdListener extends AdListener {
        public PassThroughAdListener() {
        }

        @Override
        public final void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public final void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
        }

        @Override
        public final void onAdImpression() {
            super.onAdImpression();
        }
    }

    static class AppendNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            DraftListFragment.adList.add(nativeAd);
        }

        public AppendNativeAdListener() {
        }
    }

    /**
     * Clears the shared Utils.nativeAd when the ad is clicked or fails to load, so that slot does
     * not keep a used or failed ad.
     */
    static class ClearNativeAdListener extends AdListener {
        @Override
        public final void onAdClicked() {
            super.onAdClicked();
            Utils.nativeAd = null;
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Utils.nativeAd = null;
        }
    }

    /**
     * Stores each loaded ad in Utils.nativeAd, replacing any previous one.
     */
    static class StoreNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            Utils.nativeAd = nativeAd;
        }
    }
}
