/*
 * Binds a mixed list of filter packs and native ads into a RecyclerView: getItemViewType returns 3
 * for a NativeAd and 1 for anything else, and both onCreateViewHolder and onBindViewHolder branch
 * on that type. Pack rows load a thumbnail through the shared Coil ImageLoader and show the name,
 * the count and a status label. The label comes from Utils.isPremium and from the unlock flags
 * stored per pack in the "xpk_data" SharedPreferences. A click on the card, or on the status text,
 * which forwards to the card, either opens MaterialFilterPackDetailActivity, shows a rewarded ad
 * through MaxRewarded before opening it, or opens SubscriptionActivity.
 */
package videomedia.photovideomaker.Utils.material.Filter;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ApiParamHelper;
import unnamed.ViewInflater;

import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.SubscriptionActivity;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.adsManager.MaxRewarded;
import videomedia.photovideomaker.Utils.filter.FilterPackModel;

public class MaterialFilterPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the context for intents, SharedPreferences and image requests, and starts each
     * follow-up activity.
     */
    public Activity activity;
    /**
     * The same list the activity passed in. Entries must be FilterPackModel or NativeAd: any other
     * type gets view type 1, and its cast to FilterPackModel then throws inside the bind try block
     * and is logged.
     */
    public List<Object> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView thumbImage;
        public TextView nameText;
        public TextView countText;
        public ImageView badgeImage;
        public RelativeLayout itemLayout;
        public TextView statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(2131362793);
            RelativeLayout reloadLayout = itemView.findViewById(2131364328);
            RelativeLayout noDataLayout = itemView.findViewById(2131362610);
            this.itemLayout = itemView.findViewById(2131364330);
            this.nameText = itemView.findViewById(2131362186);
            this.countText = itemView.findViewById(2131362188);
            this.thumbImage = itemView.findViewById(2131364069);
            this.statusText = itemView.findViewById(2131364259);
            this.badgeImage = itemView.findViewById(2131362872);
        }
    }

    /**
     * Holds the NativeAdView from the ad row layout; onBindViewHolder finds and registers all
     * asset views inside it.
     */
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public GoogleMyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adView = itemView.findViewById(2131361927);
        }
    }

    public MaterialFilterPackAdapter(MaterialFilterPackActivity context, ArrayList items) {
        this.items = items;
        this.activity = context;
    }

    /**
     * Passes the category, an id built from the list position and the pack name. For example,
     * position 2 gives the id "f2", and a null filterName is sent as the text "null" because of
     * the string concatenation.
     */
    public void openFilterDetail(FilterPackModel modelObj, int position) {
        Intent intent = new Intent(this.activity, MaterialFilterPackDetailActivity.class);
        intent.putExtra("cat", ApiParamHelper.newStringBuilder("").append(modelObj.categoryName).toString());
        intent.putExtra("id", "f" + position);
        intent.putExtra("name", "" + modelObj.filterName);
        this.activity.startActivity(intent);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        if (this.items.get(position) instanceof NativeAd) {
            return 3;
        }
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 3) {
            try {
                // Read on every bind, with mode 0 being Context.MODE_PRIVATE, so a flag written by
                // a click shows in the label only once the row is bound again.
                final SharedPreferences prefs = this.activity.getSharedPreferences("xpk_data", 0);
                // The keys match pack names exactly, and the default false means the pack is still
                // locked.
                final boolean isPerfumeUnLocked = prefs.getBoolean("Perfume", false);
                final boolean isWildbirdUnLocked = prefs.getBoolean("Wildbird", false);
                final boolean isMintUnLocked = prefs.getBoolean("Mint", false);
                final boolean isSunsetUnLocked = prefs.getBoolean("Sunset", false);
                final ViewHolder viewHolder = (ViewHolder) holder;
                final FilterPackModel modelObj = (FilterPackModel) this.items.get(position);
                ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                ImageRequest.Builder builder = new ImageRequest.Builder(this.activity);
                builder.data(modelObj.thumbUrl);
                builder.target(viewHolder.thumbImage);
                imageLoader.enqueue(builder.build());
                viewHolder.nameText.setText("" + modelObj.filterName);
                // For example, a total of "12" shows as "12 FILTER".
                viewHolder.countText.setText(modelObj.total + " FILTER");
                viewHolder.itemLayout.setVisibility(View.VISIBLE);
                // Premium users see "AVAILABLE" on every pack. Other users see "Premium" on all
                // packs except Perfume, Wildbird, Mint and Sunset. Those four show "Ad" until
                // their flag is true and "AVAILABLE" after that. The badge is made visible in all
                // three cases.
                if (Utils.isPremium) {
                    viewHolder.badgeImage.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setText("AVAILABLE");
                } else if (!modelObj.filterName.equals("Perfume") && !modelObj.filterName.equals("Wildbird") && !modelObj.filterName.equals("Mint") && !modelObj.filterName.equals("Sunset")) {
                    viewHolder.badgeImage.setVisibility(View.VISIBLE);
                    viewHolder.statusText.setText("Premium");
                } else {
                    if ((modelObj.filterName.equals("Perfume") && !isPerfumeUnLocked) || ((modelObj.filterName.equals("Wildbird") && !isWildbirdUnLocked) || ((modelObj.filterName.equals("Mint") && !isMintUnLocked) || (modelObj.filterName.equals("Sunset") && !isSunsetUnLocked)))) {
                        viewHolder.statusText.setText("Ad");
                    } else {
                        viewHolder.statusText.setText("AVAILABLE");
                    }
                    viewHolder.badgeImage.setVisibility(View.VISIBLE);
                }
                // The status text forwards its clicks to the card, so both views follow one
                // decision path.
                viewHolder.statusText.setOnClickListener(new StatusClickListener(viewHolder));
                viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        // Four packs are free for non-premium users once a rewarded ad was watched.
                        if (!Utils.isPremium && (modelObj.filterName.equals("Perfume") || modelObj.filterName.equals("Wildbird") || modelObj.filterName.equals("Mint") || modelObj.filterName.equals("Sunset"))) {
                            // The flag is written synchronously with commit before any ad is
                            // shown, so the next bind reads the pack as unlocked.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean(modelObj.filterName, true);
                            editor.commit();
                            // Checks the flags read at bind time, not the value just written. For
                            // example, if Mint was locked when bound, the click sets its flag,
                            // relabels it "AVAILABLE" and goes through the rewarded ad. After a
                            // rebind, a click on Mint opens the detail screen directly.
                            if ((modelObj.filterName.equals("Perfume") && !isPerfumeUnLocked) || ((modelObj.filterName.equals("Wildbird") && !isWildbirdUnLocked) || ((modelObj.filterName.equals("Mint") && !isMintUnLocked) || (modelObj.filterName.equals("Sunset") && !isSunsetUnLocked)))) {
                                viewHolder.statusText.setText("AVAILABLE");
                                MaterialFilterPackAdapter.this.openRewardedAd(modelObj, position);
                                return;
                            }
                            MaterialFilterPackAdapter.this.openFilterDetail(modelObj, position);
                        } else if (!Utils.isPremium) {
                            Intent intent = new Intent(MaterialFilterPackAdapter.this.activity, SubscriptionActivity.class);
                            MaterialFilterPackAdapter.this.activity.startActivity(intent);
                        } else if (!Utils.isPremium) {
                            Intent intent = new Intent(MaterialFilterPackAdapter.this.activity, SubscriptionActivity.class);
                            MaterialFilterPackAdapter.this.activity.startActivity(intent);
                        } else {
                            // Premium users open every pack's detail screen directly, without the
                            // ad.
                            MaterialFilterPackAdapter.this.openFilterDetail(modelObj, position);
                        }
                    }
                });
            } catch (Exception e) {
                // A failure during binding, such as a bad cast or a missing view, is passed to
                // ViewInflater.logException, and the row may be left only partly bound.
                ViewInflater.logException(e, ApiParamHelper.newStringBuilder("="), "Exception reward");
            }
        } else {
            NativeAd unifiedNativeAd = (NativeAd) this.items.get(position);
            GoogleMyViewHolder googleAds = (GoogleMyViewHolder) holder;
            NativeAdView adView = googleAds.adView;
            MediaView mediaView = adView.findViewById(2131361920);
            // The media view is registered with the ad view before its media content is set.
            adView.setMediaView(mediaView);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.setMediaContent(unifiedNativeAd.getMediaContent());
            TextView adAttribution = adView.findViewById(2131361921);
            TextView headline = adView.findViewById(2131361919);
            TextView body = adView.findViewById(2131361911);
            Button callToAction = adView.findViewById(2131361912);
            // Registers the asset views with the NativeAdView and then fills them from the ad's
            // fields.
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
            adView.setIconView(adView.findViewById(2131361910));
            adView.setPriceView(adView.findViewById(2131361924));
            adView.setStoreView(adView.findViewById(2131361926));
            ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            // A missing icon is hidden with GONE, which frees its space; a missing price or store
            // below uses INVISIBLE, which keeps the layout's spacing.
            if (unifiedNativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            if (unifiedNativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
            }
            if (unifiedNativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
            }
            // Called last, after every asset view has been registered and filled, as the Google
            // Mobile Ads native API expects.
            adView.setNativeAd(unifiedNativeAd);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 3 gets the ad row layout, and every other type gets the pack row layout.
        // getItemViewType only returns 1 or 3, so the pack layout is used for type 1.
        if (viewType != 1) {
            if (viewType != 3) {
                View view = ViewInflater.inflate(parent, 2131558964, parent, false);
                return new ViewHolder(view);
            }
            View view2 = ViewInflater.inflate(parent, 2131558877, parent, false);
            return new GoogleMyViewHolder(view2);
        }
        View view3 = ViewInflater.inflate(parent, 2131558964, parent, false);
        return new ViewHolder(view3);
    }

    // Shows a rewarded ad and opens the pack afterwards.
    private void openRewardedAd(final FilterPackModel modelObj, final int pos) {
        Activity activity = this.activity;
        // A callback that only returns Unit; the other callback opens the detail screen for the
        // same model and position. MaxRewarded.showRewardedAd decides when each one runs.
        Function0 function1 = new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                Unit unit;
                unit = Unit.INSTANCE;
                return unit;
            }
        };
        Function0 function0 = new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                return MaterialFilterPackAdapter.this.openDetailAfterReward(modelObj, pos);
            }
        };
        MaxRewarded.INSTANCE.showRewardedAd(activity, function1, function0);
    }

    /**
     * Returns Unit so that it can serve as the result of the Function0 passed to MaxRewarded.
     */
    public Unit openDetailAfterReward(FilterPackModel modelObj, int pos) {
        openFilterDetail(modelObj, pos);
        return Unit.INSTANCE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count covers ad entries as well as packs, because both live in the same list.
        return this.items.size();
    }

    /**
     * Static and bound to a single holder; performClick runs whatever listener the card has at the
     * moment of the click.
     */
    static class StatusClickListener implements View.OnClickListener {
        public final MaterialFilterPackAdapter.ViewHolder viewHolder;

        public StatusClickListener(MaterialFilterPackAdapter.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.viewHolder.cardView.performClick();
        }
    }
}
