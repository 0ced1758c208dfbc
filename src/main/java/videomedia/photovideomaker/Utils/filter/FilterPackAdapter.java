/*
 * Binds a mixed list of FilterPackModel rows and NativeAd entries to a RecyclerView. View type 3
 * marks a NativeAd and gets the ad layout; anything else gets the pack card. For a pack row, the
 * bind step loads the thumbnail through Coil, picks the locked or unlocked overlay from the saved
 * FilterSharedPrefrenceModel and Utils.isPremium, and wires the clicks. An unlocked row hands its
 * saved filter infos back through Utils.selectedFilterInfos and finishes the activity. A locked
 * row either opens FilterDetailActivity, records an ad-unlock flag in the "xpk_data" preferences,
 * or opens SubscriptionActivity.
 */
package videomedia.photovideomaker.Utils.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.SubscriptionActivity;
import videomedia.photovideomaker.Utils.Utils;

public class FilterPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object the activity filled. Entries are either FilterPackModel or NativeAd and
     * are cast to match in onBindViewHolder.
     */
    public List<Object> items;
    public Activity activity;

    /**
     * The raw ArrayList parameter means nothing checks element types here. A wrong type only fails
     * at the cast during binding.
     */
    public FilterPackAdapter(FilterPackActivity activity, ArrayList items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {

        // Only 3 and 1 are ever returned, and onCreateViewHolder and onBindViewHolder test only
        // for 3.
        if (items.get(position) instanceof NativeAd){
            return 3;
        }
        else  return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        if (viewType != 3){
            View listItem = ViewInflater.inflate(parent,R.layout.filterpackview_item,parent,false);
            return new ViewHolder(listItem);
        }
        else {
            View listItem = ViewInflater.inflate(parent, R.layout.adapterlist_item_ad, parent, false);
            return new GoogleMyViewHolder(listItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

        if (getItemViewType(position) != 3) {
            // Every exception in the pack-row bind is swallowed. A failure partway through leaves
            // the row with whatever was set before it, including overlays and listeners left on a
            // recycled holder.
            try {

        SharedPreferences sharedPreferences = activity.getSharedPreferences("xpk_data", Context.MODE_PRIVATE);
        // The four ad-unlock flags are read once per bind and captured by the click lambdas below.
        // A flag written by a click is therefore seen only after the row is bound again.
        boolean perfume = sharedPreferences.getBoolean("Perfume", false);
        boolean wildbird = sharedPreferences.getBoolean("Wildbird", false);
        boolean mint = sharedPreferences.getBoolean("Mint", false);
        boolean sunset = sharedPreferences.getBoolean("Sunset", false);
        final ViewHolder viewHolder = ((ViewHolder) holder);

        final FilterPackModel item = (FilterPackModel) items.get(position);

        // Thumbnail
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        // enqueue loads the image asynchronously and sets it into the thumbnail view when it
        // arrives.
        ImageRequest request = new ImageRequest.Builder(activity)
                .data(item.catThumb)
                .target(viewHolder.thumbnail).build();
        imageLoader.enqueue(request);

        viewHolder.nameText.setText("" + item.filterName);
        // For example, a total of "12" shows as "12 FILTER".
        viewHolder.categoryText.setText(item.total + " FILTER");

        // Looked up by pack name; null means nothing has been saved for this pack.
        FilterSharedPrefrenceModel filterSharedPrefrenceModel = FilterDetailActivity.readSavedModel(activity, item.filterName);
        if (!Utils.isPremium) {

            if (filterSharedPrefrenceModel != null) {
                if (!filterSharedPrefrenceModel.filterName.equals("")) {
                    if (filterSharedPrefrenceModel.filterName.equals(item.filterName) && !filterSharedPrefrenceModel.timestamp.equals("")) {
                        // The current time in MM/dd/yyyy HH:mm:ss, compared with the saved
                        // timestamp by Utils.hoursBetween.
                        String timeString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                        // Unlocked packs stay available for 24 hours
                        if (Utils.hoursBetween(filterSharedPrefrenceModel.timestamp, timeString) <= 24) {
                            viewHolder.unlockedOverlay.setVisibility(View.VISIBLE);
                            viewHolder.lockedOverlay.setVisibility(View.GONE);
                        } else {
                            viewHolder.unlockedOverlay.setVisibility(View.GONE);
                            viewHolder.lockedOverlay.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    viewHolder.unlockedOverlay.setVisibility(View.GONE);
                    viewHolder.lockedOverlay.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.unlockedOverlay.setVisibility(View.GONE);
                viewHolder.lockedOverlay.setVisibility(View.VISIBLE);
            }
        } else {
            // For premium users the timestamp is not checked: a saved model with a matching name
            // counts as unlocked. With no saved model the locked overlay shows, yet a tap still
            // reaches openFilterDetail.
            if (filterSharedPrefrenceModel != null) {
                if (!filterSharedPrefrenceModel.filterName.equals("")) {
                    if (filterSharedPrefrenceModel.filterName.equals(item.filterName)) {
                        viewHolder.unlockedOverlay.setVisibility(View.VISIBLE);
                        viewHolder.lockedOverlay.setVisibility(View.GONE);
                    }
                }
            } else {
                viewHolder.unlockedOverlay.setVisibility(View.GONE);
                viewHolder.lockedOverlay.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.cardView.setOnClickListener(v -> {

                    // When the row is unlocked, a card tap defers to the unlocked overlay's
                    // listener, so both paths share one handler.
                    if (viewHolder.unlockedOverlay.getVisibility() == View.VISIBLE) {
                        viewHolder.unlockedOverlay.performClick();
                    } else {
                        // Perfume, Wildbird, Mint and Sunset are the only packs a non-premium user
                        // can open without subscribing. Every other pack sends them to
                        // SubscriptionActivity.
                        if (!Utils.isPremium && (item.filterName.equals("Perfume") || item.filterName.equals("Wildbird") || item.filterName.equals("Mint") || item.filterName.equals("Sunset"))) {

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean(item.filterName, true);
                            editor.commit();


                            // Opens the detail only if this pack's flag was already true at bind
                            // time. Example: a first tap on Mint with Mint false writes Mint=true
                            // but opens nothing. After the row is bound again, mint is true and
                            // the tap opens FilterDetailActivity.
                            if (!(item.filterName.equals("Perfume") && !perfume) && !(item.filterName.equals("Wildbird") && !wildbird) && !(item.filterName.equals("Mint") && !mint) && !(item.filterName.equals("Sunset") && !sunset)) {
                                openFilterDetail(item);
                            }

                        } else if (!Utils.isPremium) {
                            Intent myIntent = new Intent(activity, SubscriptionActivity.class);
                            activity.startActivity(myIntent);
                        } else {
                            openFilterDetail(item);
                        }
                    }

                }
        );

        viewHolder.unlockedOverlay.setOnClickListener(v -> {

            // Reads the saved model again at tap time instead of reusing the one from bind, so it
            // reflects anything saved since.
            FilterSharedPrefrenceModel filterSharedPrefrenceModel1 = FilterDetailActivity.readSavedModel(activity, item.filterName);

            if (filterSharedPrefrenceModel1 != null) {
                if (!filterSharedPrefrenceModel1.filterName.equals("")) {
                    if (filterSharedPrefrenceModel1.filterName.equals(item.filterName)) {
                        if (!filterSharedPrefrenceModel1.timestamp.equals("")) {
                            // Passes the saved filter infos to the caller through the static
                            // field, then finishes this activity to return to it.
                            Utils.selectedFilterInfos = filterSharedPrefrenceModel1.filterInfos;
                            activity.finish();
                        }
                    }
                }
            }

        });

        // The three conditions cover every case, so exactly one label is set: AVAILABLE for
        // premium users, Ad for the four ad packs, Premium for the rest.
        if (Utils.isPremium) {
            viewHolder.statusText.setText("AVAILABLE");
        } else if (!Utils.isPremium && (item.filterName.equals("Perfume") || item.filterName.equals("Wildbird") || item.filterName.equals("Mint") || item.filterName.equals("Sunset"))) {
            viewHolder.statusText.setText("Ad");
        } else if (!Utils.isPremium && !(item.filterName.equals("Perfume") || item.filterName.equals("Wildbird") || item.filterName.equals("Mint") || item.filterName.equals("Sunset"))) {
            viewHolder.statusText.setText("Premium");
        }

        // Same decision as the card click listener above; keep both in step when changing either
        // one.
        viewHolder.lockedOverlay.setOnClickListener(v -> {
                    if (viewHolder.unlockedOverlay.getVisibility() == View.VISIBLE) {
                        viewHolder.unlockedOverlay.performClick();
                    } else {
                        if (!Utils.isPremium && (item.filterName.equals("Perfume") || item.filterName.equals("Wildbird") || item.filterName.equals("Mint") || item.filterName.equals("Sunset"))) {

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean(item.filterName, true);
                            editor.commit();


                            if (!(item.filterName.equals("Perfume") && !perfume) && !(item.filterName.equals("Wildbird") && !wildbird) && !(item.filterName.equals("Mint") && !mint) && !(item.filterName.equals("Sunset") && !sunset)) {
                                openFilterDetail(item);
                            }

                        } else if (!Utils.isPremium) {
                            Intent myIntent = new Intent(activity, SubscriptionActivity.class);
                            activity.startActivity(myIntent);
                        } else {
                            openFilterDetail(item);
                        }
                    }
                }
        );
            } catch (Exception e) {
            }
        } else {
            // The view type guarantees this entry is a NativeAd, so the cast holds.
            NativeAd nativeAd = (NativeAd) items.get(position);
            NativeAdView adView = ((GoogleMyViewHolder) holder).adView;
            MediaView mediaView = adView.findViewById(2131361920);
            adView.setMediaView(mediaView);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            TextView extraTextView = adView.findViewById(2131361921);
            TextView headlineView = adView.findViewById(2131361919);
            TextView bodyView = adView.findViewById(2131361911);
            Button callToActionButton = adView.findViewById(2131361912);
            // Each asset view is registered on the NativeAdView so the ads SDK can tie clicks and
            // impressions to it.
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setCallToActionView(callToActionButton);
            adView.setIconView(adView.findViewById(2131361910));
            adView.setPriceView(adView.findViewById(2131361924));
            adView.setStoreView(adView.findViewById(2131361926));
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // A missing icon collapses its view with GONE. A missing price or store below uses
            // INVISIBLE instead, which keeps its space in the layout.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
            // Called last, after every asset view is registered and filled, to attach the ad to
            // this view.
            adView.setNativeAd(nativeAd);
        }

    }

    public void openFilterDetail(final FilterPackModel item) {


        // Clears the shared list of web filter infos before the detail screen opens; a null or
        // empty list is left as it is.
        if (Utils.webFilterInfos != null && Utils.webFilterInfos.size() != 0) {
            Utils.webFilterInfos.clear();
        }

        Intent myIntent = new Intent(activity, FilterDetailActivity.class);
        // Concatenating with "" turns a null value into the text "null". Both id and name carry
        // filterName.
        myIntent.putExtra("cat", "" +item.categoryName);
        myIntent.putExtra("id", item.filterName);
        myIntent.putExtra("name", ""+item.filterName);
        activity.startActivity(myIntent);

    }

    /**
     * Holds only the NativeAdView; the remaining ad views are looked up from it on each bind.
     */
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder{
        public NativeAdView adView;
        public GoogleMyViewHolder(@NonNull View itemView){
            super(itemView);
            adView = itemView.findViewById(R.id.admobNativeView);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public CardView cardView;
        public RelativeLayout unlockedOverlay;
        public RelativeLayout lockedOverlay;
        public TextView nameText;
        public TextView categoryText;
        public ImageView thumbnail;
        public TextView statusText;

        public ViewHolder(View v) {
            super(v);
             cardView = v.findViewById(R.id.cardView);
             // unlockedOverlay is bound to the view with id retry_layout and lockedOverlay to
             // empty_layout inside the item layout.
             unlockedOverlay = v.findViewById(R.id.retry_layout);
             lockedOverlay = v.findViewById(R.id.empty_layout);
             nameText = v.findViewById(R.id.name);
             categoryText = v.findViewById(R.id.category_text);
             thumbnail = v.findViewById(R.id.thumb);
             statusText = v.findViewById(R.id.statustext);
        }
    }
}
