/*
 * Shows sticker packs mixed with native ads in a RecyclerView and decides for each pack whether it
 * can be used from a saved copy or must be fetched. NativeAd items get view type 3 and an ad
 * layout; every other item is cast to StickerPackModel and gets a pack card. Tapping the card or
 * the download control stores packImage, packId and selectedHolder, then starts LoadData, whose
 * StickerPackResponseListener reads those fields back. Tapping the ready control rebuilds the
 * shared Utils.selectedStyles list from the saved record and finishes the activity.
 */
package videomedia.photovideomaker.Utils.sticker;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dordavia.database.StickerData;
import com.dordavia.model.StyleInfo;
import com.dordavia.net.StickerUtils;
import com.dordavia.utils.CommonStyleUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

public class StickerPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by a tap just before LoadData runs and read later by StickerPackResponseListener, so
     * only the most recent tap's values are seen by the response.
     */
    public String packImage, packId;
    public Activity activity;
    /**
     * Mixes NativeAd and StickerPackModel objects; their order in this list decides where ads
     * appear between packs.
     */
    public List<Object> items;
    /**
     * Row whose controls a tap made unclickable; the response listener turns them back on through
     * this reference.
     */
    public ViewHolder selectedHolder;

    /**
     * The list is kept as given, not copied, so the caller's later changes appear after the
     * adapter is notified.
     */
    public StickerPackAdapter(StickerPackActivity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int i) {
        if (items.get(i)instanceof NativeAd){
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The type is recomputed from the position so the holder cast below matches what
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(i);
        // Any exception thrown while binding is caught and logged, so a row that stops part way
        // keeps whatever state was already set on it.
        try {
            if (viewType == 3) {
                NativeAd nativeAd;
                nativeAd = (NativeAd) this.items.get(i);
                populateNativeAdView(nativeAd, ((GoogleMyViewHolder) holder).nativeAdView);
            } else {
                ViewHolder holder_new = (ViewHolder) holder;

                StickerPackModel model = (StickerPackModel) items.get(i);

                // Coil loads the pack's icon URL into the cover image asynchronously through the
                // shared application image loader.
                ImageRequest imageRequest = new ImageRequest.Builder(activity).data(model.iconUrl).target(holder_new.coverView).build();
                PhotoVideoMaker.imageLoader.enqueue(imageRequest);

                // The title shows the pack id; the empty-string prefix turns a null id into the
                // text null.
                holder_new.titleView.setText("" + model.packId);
                holder_new.countView.setText(model.stickerCount + " STICKER");

                // Saved record for this pack, or null when none is stored; it decides which of the
                // two controls is shown.
                StickerSharedPrefrenceModel sharedPrefrenceModel = StickerActivity.loadSavedModel(activity, model.packId);

                // Saved packs stay usable for 24 hours for non-premium users
                if (!Utils.isPremium) {
                    if (sharedPrefrenceModel != null) {
                        if (!sharedPrefrenceModel.packId.equals("")) {
                            if (sharedPrefrenceModel.packId.equals(model.packId)) {
                                if (!sharedPrefrenceModel.downloadTime.equals("")) {
                                    // Current time is formatted as MM/dd/yyyy HH:mm:ss and passed
                                    // with the stored download time to Utils.hoursBetween.
                                    String timeString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                                    int hourDifference = Utils.hoursBetween(sharedPrefrenceModel.downloadTime, timeString);
                                    // The bound is inclusive: a result of 24 still shows the ready
                                    // control, while 25 switches the row to download.
                                    if (hourDifference <= 24) {
                                        holder_new.readyLayout.setVisibility(View.VISIBLE);
                                        holder_new.downloadLayout.setVisibility(View.GONE);
                                    } else {
                                        holder_new.readyLayout.setVisibility(View.GONE);
                                        holder_new.downloadLayout.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                        }
                    } else {
                        holder_new.readyLayout.setVisibility(View.GONE);
                        holder_new.downloadLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Premium users skip the time check, so any matching saved record shows the
                    // ready control.
                    if (sharedPrefrenceModel != null) {
                        if (!sharedPrefrenceModel.packId.equals("")) {
                            if (sharedPrefrenceModel.packId.equals(model.packId)) {
                                holder_new.readyLayout.setVisibility(View.VISIBLE);
                                holder_new.downloadLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        holder_new.readyLayout.setVisibility(View.GONE);
                        holder_new.downloadLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Card tap empties the shared selection, remembers this pack and row, and fetches
                // the pack's sticker list.
                holder_new.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.selectedStyles != null) {
                            if (Utils.selectedStyles.size() != 0) {
                                Utils.selectedStyles.clear();
                            }
                        }
                        packImage = model.iconUrl;
                        packId = model.packId;
                        selectedHolder = holder_new;
                        // Stops repeat taps while the request is pending;
                        // StickerPackResponseListener makes the card clickable again both on
                        // success and on a JSON parse failure.
                        holder_new.cardView.setClickable(false);
                        new LoadData().execute();
                    }
                });

                // The saved record is read again at tap time, not taken from bind time, so a pack
                // that expired after the row was bound is caught here.
                holder_new.readyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Utils.isPremium) {
                            StickerSharedPrefrenceModel sharedPrefrenceModel = StickerActivity.loadSavedModel(activity, model.packId);
                            if (sharedPrefrenceModel != null) {
                                if (!sharedPrefrenceModel.packId.equals("")) {
                                    if (sharedPrefrenceModel.packId.equals(model.packId)) {
                                        if (!sharedPrefrenceModel.downloadTime.equals("")) {
                                            if (Utils.selectedStyles != null) {
                                                if (Utils.selectedStyles.size() != 0) {
                                                    Utils.selectedStyles.clear();
                                                }
                                            }
                                            String timeString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                                            int hourDifference = Utils.hoursBetween(sharedPrefrenceModel.downloadTime, timeString);

                                            // Within 24 hours, each saved style is rebuilt and
                                            // registered before the activity finishes; past that,
                                            // the row only switches to its download control.
                                            if (hourDifference <= 24) {
                                                holder_new.readyLayout.setVisibility(View.VISIBLE);
                                                holder_new.downloadLayout.setVisibility(View.GONE);

                                                for (int y = 0; y < sharedPrefrenceModel.styleInfos.size(); y++) {
                                                    int index = y;
                                                    // Fresh entry copies code, caption, icon, pid and
                                                    // nTime from the saved one, and gets the special
                                                    // type, its list position as index and the
                                                    // downloaded flag.
                                                    StyleInfo styleInfo = new StyleInfo(true, false);
                                                    styleInfo.code = sharedPrefrenceModel.styleInfos.get(index).code;
                                                    styleInfo.caption = sharedPrefrenceModel.styleInfos.get(index).caption;
                                                    styleInfo.icon = sharedPrefrenceModel.styleInfos.get(index).icon;
                                                    styleInfo.pid = sharedPrefrenceModel.styleInfos.get(index).pid;
                                                    styleInfo.nTime = sharedPrefrenceModel.styleInfos.get(index).nTime;
                                                    styleInfo.st = CommonStyleUtils.STYPE.special;
                                                    styleInfo.index = index;
                                                    styleInfo.isdownloaded = true;
                                                    // config.json in the saved entry's local folder is
                                                    // read into the new entry; mlocalpath then becomes
                                                    // the folder that holds that file.
                                                    File file = new File(sharedPrefrenceModel.styleInfos.get(index).mlocalpath, "config.json");
                                                    CommonStyleUtils.getConfig(file, styleInfo);
                                                    styleInfo.mlocalpath = file.getParent();
                                                    StyleInfo styleInfo1;
                                                    // The stored list from StickerData is fetched again
                                                    // for every style in the loop, so it reflects the
                                                    // replaceAll done for the previous style.
                                                    ArrayList<StyleInfo> oldStyleInfos = StickerData.getInstance().getAll(true);
                                                    // Look for a stored entry with the same caption and API mode
                                                    if (oldStyleInfos != null) {
                                                        int length = oldStyleInfos.size();
                                                        int i = 0;
                                                        // Linear search that leaves styleInfo1 as the first
                                                        // matching stored entry, or null when the list is
                                                        // exhausted.
                                                        while (true) {
                                                            if (i < length) {
                                                                styleInfo1 = oldStyleInfos.get(i);
                                                                // A match needs both the same caption and the same
                                                                // isbUseCustomApi setting.
                                                                if (styleInfo1.caption.equals(styleInfo.caption) && styleInfo1.isbUseCustomApi() == styleInfo.isbUseCustomApi()) {
                                                                    break;
                                                                }
                                                                i++;
                                                            } else {
                                                                styleInfo1 = null;
                                                                break;
                                                            }
                                                        }
                                                    } else {
                                                        styleInfo1 = null;
                                                    }
                                                    if (styleInfo1 != null) {
                                                        boolean is_delete = StickerData.getInstance().checkDelete(styleInfo, styleInfo1);
                                                        if (is_delete) {
                                                            styleInfo.isdownloaded = false;
                                                        } else if (styleInfo.isdownloaded) {
                                                            CommonStyleUtils.checkStyle(new File(styleInfo.mlocalpath), styleInfo);
                                                        }
                                                    }
                                                    // The entry is registered with StickerUtils, then
                                                    // StickerData's whole list is replaced by
                                                    // StickerUtils's list, keeping the two in step after
                                                    // each style.
                                                    StickerUtils.getInstance().putStyleInfo(styleInfo);
                                                    ArrayList<StyleInfo> newStyleInfos = StickerUtils.getInstance().getStyleInfos();
                                                    StickerData.getInstance().replaceAll(newStyleInfos);

                                                    // The list used for the lookup is emptied once the
                                                    // replace is done.
                                                    if (oldStyleInfos != null) {
                                                        oldStyleInfos.clear();
                                                    }
                                                    // Rebuilt entries accumulate in the shared list,
                                                    // which this tap emptied before the loop.
                                                    Utils.selectedStyles.add(styleInfo);
                                                }
                                                // Utils.currentStyles then refers to the same list
                                                // object as Utils.selectedStyles, not a copy.
                                                Utils.currentStyles = Utils.selectedStyles;
                                                activity.finish();

                                            } else {
                                                holder_new.readyLayout.setVisibility(View.GONE);
                                                holder_new.downloadLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            } else {
                                holder_new.readyLayout.setVisibility(View.GONE);
                                holder_new.downloadLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Premium path: there is no expiry check and no rebuild; the saved
                            // entries are used directly.
                            StickerSharedPrefrenceModel sharedPrefrenceModel = StickerActivity.loadSavedModel(activity, model.packId);
                            if (sharedPrefrenceModel != null) {
                                if (!sharedPrefrenceModel.packId.equals("")) {
                                    if (sharedPrefrenceModel.packId.equals(model.packId)) {
                                        if (!sharedPrefrenceModel.downloadTime.equals("")) {
                                            if (Utils.selectedStyles != null) {
                                                if (Utils.selectedStyles.size() != 0) {
                                                    Utils.selectedStyles.clear();
                                                }
                                            }
                                            // The saved record's own list object becomes the
                                            // selection, so later changes to Utils.selectedStyles
                                            // also change that in-memory list.
                                            Utils.selectedStyles = sharedPrefrenceModel.styleInfos;
                                            Utils.currentStyles = Utils.selectedStyles;
                                            for (int i = 0; i <Utils.currentStyles.size() ; i++) {
                                                if (Utils.currentStyles.get(i).isdownloaded) {
                                                    CommonStyleUtils.checkStyle(new File(Utils.currentStyles.get(i).mlocalpath), Utils.currentStyles.get(i));
                                                }
                                            }
                                            activity.finish();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

                // Same flow as the card tap, except that the download control is the one disabled
                // until the response arrives.
                holder_new.downloadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.selectedStyles != null) {
                            if (Utils.selectedStyles.size() != 0) {
                                Utils.selectedStyles.clear();
                            }
                        }
                        packImage = model.iconUrl;
                        packId = model.packId;
                        selectedHolder = holder_new;
                        holder_new.downloadLayout.setClickable(false);
                        new LoadData().execute();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("StickerPackAdapter", "Failed to bind item at position " + i, e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 3 gets the ad layout; any other value, including 1, falls through to the pack card
        // layout.
        switch (viewType){
            case 3:
                View unifiedNativeLayoutView = ViewInflater.inflate(viewGroup, R.layout.googleadslayout, viewGroup, false);
                return new GoogleMyViewHolder(unifiedNativeLayoutView);
            case 1:
            default:
                View view = ViewInflater.inflate(viewGroup, R.layout.sticker_pack_card_view, viewGroup, false);
                return new ViewHolder(view);
        }
    }

    /**
     * Registers each asset view with the NativeAdView, fills headline, body, call to action, icon,
     * price and store from the ad, and only at the end attaches the ad itself.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // Center crop fills the media area, trimming edges when the aspect ratios differ.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaView.setMediaContent(nativeAd.getMediaContent());
        TextView tv_ad = adView.findViewById(R.id.tv_ad);
        TextView headLine_txt = adView.findViewById(R.id.ad_headline);
        TextView desc_txt = adView.findViewById(R.id.ad_body);
        Button button = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headLine_txt);
        adView.setBodyView(desc_txt);
        adView.setCallToActionView(button);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon frees its space, while a missing price or store keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }

        adView.setNativeAd(nativeAd);
    }

    public int getItemCount() {
        // The count covers ads and packs together, because both live in the same items list.
        return items.size();
    }

    /**
     * Views of one pack card; binding shows either readyLayout or downloadLayout, depending on the
     * saved record.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverView;
        public TextView titleView, countView;
        public CardView cardView;
        public RelativeLayout readyLayout, downloadLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            readyLayout = itemView.findViewById(R.id.readyLayout);
            downloadLayout = itemView.findViewById(R.id.downloadLayout);
            titleView = itemView.findViewById(R.id.titleTextView);
            countView = itemView.findViewById(R.id.detailsTextView);
            coverView = itemView.findViewById(R.id.coverImageView);
        }
    }

    /**
     * Background task that only builds and queues a Volley request; the response reaches
     * StickerPackResponseListener later through Volley, not through onPostExecute.
     */
    public class LoadData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            String baseUrl = Utils.proStickerUrl;
            // The pack id becomes the request's category field, and it is read from the adapter
            // when the task runs rather than when the tap happened.
            FacebookRequest facebookRequest = new FacebookRequest(baseUrl,
                    new StickerPackResponseListener(StickerPackAdapter.this), new StickerPackErrorListener(), packId);
            PhotoVideoMaker.Companion.getInstance().addFacebookRequest(facebookRequest);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Holder for the googleadslayout row, exposing the NativeAdView that populateNativeAdView
     * fills.
     */
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView nativeAdView;

        public GoogleMyViewHolder(@NonNull View itemView) {
            super(itemView);
            nativeAdView = itemView.findViewById(R.id.native_ad_view);
        }
    }
}
