/*
 * Adapter for the sticker category list. Rows that hold a NativeAd are bound as ads; every other
 * row is treated as a StickerPackModel card. Tapping a card stores its cover URL, category and
 * holder in this adapter and disables the card. The tap then runs LoadData, whose PackDataListener
 * copies those fields and queues a PackRequest. When that request answers, the static styleInfos
 * list is filled and MaterialStickerPackDetailActivity is opened to show it. The fields have to be
 * set before LoadData is created, because its field initialisers read them.
 */
package videomedia.photovideomaker.Utils.material.Sticker;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dordavia.model.StyleInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.sticker.StickerPackModel;

public class MaterialStickerPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity context;
    /**
     * This is the activity's packs list itself, so getItemCount follows any changes the activity
     * makes to it.
     */
    public List<Object> items;
    /**
     * Set on each tap and copied by the next PackDataListener as the detail screen's header image
     * URL.
     */
    public String thumbUrl = "";
    /**
     * Set on each tap, just before the LoadData task that copies it into its PackRequest.
     */
    public String category;

    public MaterialStickerPackAdapter(MaterialStickerPackActivity context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    // Native ads use view type 3, sticker packs view type 1
    public int getItemViewType(int position) {
        // Any item that is not a NativeAd gets type 1, including items of unexpected types.
        return items.get (position) instanceof NativeAd ? 3 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type other than 3 gets the sticker pack card layout.
        switch (viewType) {
            case 3:
                View layoutView2 = ViewInflater.inflate (parent, R.layout.item_material_native_ad, parent, false);
                return new GoogleMyViewHolder (layoutView2);
            default:
                View layoutView = ViewInflater.inflate (parent, R.layout.item_sticker_pack_download, parent, false);
                return new ViewHolder (layoutView);
        }
    }
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {

        public NativeAdView adView;

        public GoogleMyViewHolder(@NonNull View itemView) {
            super (itemView);
            this.adView = itemView.findViewById (R.id.ad_view);
        }
    }
    /**
     * The list is static, so it is shared by every adapter instance. It is cleared on each tap and
     * again by PackDataListener before it refills it, and MaterialStickerPackDetailActivity reads
     * it.
     */
    public static ArrayList<StyleInfo> styleInfos = new ArrayList<>();
    /**
     * Holds the holder of the most recently tapped card. It is read only when the next
     * PackDataListener is created.
     */
    public ViewHolder selectedHolder;

    /**
     * doInBackground only builds the request and hands it to addFacebookRequest. The result
     * arrives through PackDataListener or PackErrorListener, not through onPostExecute, which adds
     * nothing.
     */
    public class LoadData extends AsyncTask<Void, String, Void> {
        // Taken when the tap creates the task, so a later tap cannot change them.
        private final PackDataListener listener = new PackDataListener(MaterialStickerPackAdapter.this);
        private final String tappedCategory = category;

        @Override
        protected Void doInBackground(Void... arg0) {
            // Both listeners refer to the same holder, so whichever of them runs makes the same
            // card clickable again.
            PackRequest jsObjRequest = new PackRequest(Utils.proStickerUrl, listener, new PackErrorListener(listener.holder), tappedCategory);
            PhotoVideoMaker.Companion.getInstance().addFacebookRequest(jsObjRequest);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType (position) != 3) {
            // If anything in binding throws, for example a cast failure for an item that is not a
            // StickerPackModel, the exception is ignored and the row is left unbound.
            try {
                ViewHolder viewHolder = (ViewHolder) holder;
                StickerPackModel pack = (StickerPackModel) items.get (position);
                ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                ImageRequest imageRequest;
                ImageRequest.Builder builder;
                builder = new ImageRequest.Builder (this.context);
                builder.data (pack.iconUrl).target (viewHolder.thumbView);
                imageRequest = builder.build ();
                imageLoader.enqueue (imageRequest);
                viewHolder.titleView.setText (pack.packId + "");
                // The count is shown as is, followed by " STICKER"; for example, a count of 12
                // shows "12 STICKER".
                viewHolder.countView.setText (pack.stickerCount + " STICKER");
                // The lock overlay is hidden for every pack card.
                viewHolder.lockLayout.setVisibility (View.GONE);
                viewHolder.cardView.setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Emptying the shared list here means nothing from the previously opened
                        // pack is left in it while the new request is in flight.
                        if (styleInfos != null) {
                            if (styleInfos.size () != 0) {
                                styleInfos.clear ();
                            }
                        }
                        // These three assignments come before new LoadData(), because its field
                        // initialisers take their copies when it is constructed.
                        thumbUrl = pack.iconUrl;
                        category=pack.packId;
                        selectedHolder = viewHolder;
                        // The card stays unclickable until the response or error re-enables it,
                        // which blocks repeat taps meanwhile.
                        selectedHolder.cardView.setClickable (false);
                        LoadData loadData = new LoadData();
                        loadData.execute();
                    }
                });
            } catch (Exception e) {
            }
        } else {
            NativeAd nativeAd = (NativeAd) items.get (position);
            GoogleMyViewHolder nativeAdHolder = (GoogleMyViewHolder) holder;
            NativeAdView adView = nativeAdHolder.adView;

            MediaView mediaView = adView.findViewById (R.id.ad_media);
            adView.setMediaView (mediaView);
            // The media view was registered on the line before, so this check only fails when the
            // layout has no ad_media view.
            if (adView.getMediaView () != null) {
                mediaView.setMediaContent (nativeAd.getMediaContent ());
            }
            mediaView.setImageScaleType (ImageView.ScaleType.CENTER_CROP);

            TextView headlineView = adView.findViewById (R.id.ad_app_name);
            TextView headingView = adView.findViewById (R.id.ad_headline);
            TextView bodyView = adView.findViewById (R.id.ad_body);
            Button callToActionView = adView.findViewById (R.id.ad_call_to_action);
            adView.setHeadlineView (headingView);
            adView.setBodyView (bodyView);
            adView.setCallToActionView (callToActionView);
            adView.setIconView (adView.findViewById (R.id.ad_app_icon));
            adView.setPriceView (adView.findViewById (R.id.ad_price));
            adView.setStoreView (adView.findViewById (R.id.ad_store));


            ((TextView) adView.getHeadlineView ()).setText (nativeAd.getHeadline ());
            ((TextView) adView.getBodyView ()).setText (nativeAd.getBody ());
            ((Button) adView.getCallToActionView ()).setText (nativeAd.getCallToAction ());
            // Each optional asset is hidden when the ad lacks it. Price and store use INVISIBLE,
            // so they keep their space, while the icon uses GONE and gives up its space.
            if (nativeAd.getIcon () == null) {
                adView.getIconView ().setVisibility (View.GONE);
            } else {
                ((ImageView) adView.getIconView ()).setImageDrawable (nativeAd.getIcon ().getDrawable ());
                adView.getIconView ().setVisibility (View.VISIBLE);
            }
            if (nativeAd.getPrice () == null) {
                adView.getPriceView ().setVisibility (View.INVISIBLE);
            } else {
                adView.getPriceView ().setVisibility (View.VISIBLE);
                ((TextView) adView.getPriceView ()).setText (nativeAd.getPrice ());
            }

            if (nativeAd.getStore () == null) {
                adView.getStoreView ().setVisibility (View.INVISIBLE);
            } else {
                adView.getStoreView ().setVisibility (View.VISIBLE);
                ((TextView) adView.getStoreView ()).setText (nativeAd.getStore ());
            }

            // This call comes last, after every asset view has been registered and filled in.
            adView.setNativeAd (nativeAd);
        }
    }

    public int getItemCount() {
        return this.items.size ();
    }

    /**
     * Looks up the card's views once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        /**
         * Neither listener disables this view; both PackDataListener and PackErrorListener set it
         * clickable again together with cardView.
         */
        public RelativeLayout downloadLayout;
        public RelativeLayout lockLayout;
        public TextView countView;
        public ImageView thumbView;
        public TextView titleView;

        public ViewHolder(View layoutView) {
            super (layoutView);
            this.cardView = (CardView) layoutView.findViewById (R.id.layout0);
            RelativeLayout layout = (RelativeLayout) layoutView.findViewById (2131364328);
            this.downloadLayout = (RelativeLayout) layoutView.findViewById (R.id.layout2);
            this.lockLayout = (RelativeLayout) layoutView.findViewById (R.id.layout3);
            this.countView = (TextView) layoutView.findViewById (R.id.textview_sticker_pack_download_count);
            this.titleView = (TextView) layoutView.findViewById (R.id.textview_sticker_pack_download_title);
            this.thumbView = (ImageView) layoutView.findViewById (R.id.imageview_sticker_pack_download);
        }
    }
}
