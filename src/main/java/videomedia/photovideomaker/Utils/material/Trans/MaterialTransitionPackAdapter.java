/*
 * Binds the pack list to a RecyclerView with two row kinds: pack rows for TransitionPackModel
 * items and native ad rows for NativeAd items, told apart by getItemViewType returning 1 or 3.
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills it and, for a pack row,
 * sets a click that opens MaterialTransitionPackDetailActivity with the shared static list whose
 * number equals the row's position. The adapter keeps a reference to the list it was given, so
 * what the owner adds to that list shows on the next bind.
 */
package videomedia.photovideomaker.Utils.material.Trans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.transition.TransitionPackModel;

public class MaterialTransitionPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, mixing TransitionPackModel and NativeAd objects; getItemCount and
     * every bind read it by position.
     */
    public List<Object> items;


    /**
     * The hosting activity, used to build the image request and to start the detail screen.
     */
    public Activity activity;

    /**
     * Takes the activity typed as MaterialTransitionPackActivity but stores it only as an
     * Activity. The raw ArrayList is stored as given.
     */
    public MaterialTransitionPackAdapter(MaterialTransitionPackActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Returns 3 for a NativeAd and 1 for anything else, so any non-ad object is treated as a pack
     * row. onCreateViewHolder and onBindViewHolder switch on the same two numbers.
     */
    @Override
    public int getItemViewType(int position) {
        int listItemViewType;
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof NativeAd) {
            listItemViewType = 3;
        } else {
            listItemViewType = 1;
        }
        return listItemViewType;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                // Any exception while binding a pack row is swallowed and leaves the row partly
                // bound, such as a ClassCastException when the item is not a TransitionPackModel.
                try {
                    ViewHolder holder = (ViewHolder) _holder;
                    final TransitionPackModel item = (TransitionPackModel) items.get(position);
                    // Coil loads item.savedTime into the thumbnail through the shared
                    // PhotoVideoMaker.imageLoader. The request runs asynchronously and targets the
                    // view directly.
                    ImageRequest request = new ImageRequest.Builder(activity).data(item.savedTime).target(holder.thumbnail).build();
                    PhotoVideoMaker.imageLoader.enqueue(request);
                    // packId is shown through string concatenation, so a null reference would
                    // appear as the text "null".
                    holder.title.setText(item.packId + "");
                    // The count is fixed text, not taken from the size of the pack's list.
                    holder.countText.setText("20 TRANSITION");
                    // The promo, overlay and tag layouts are hidden on every bind, so recycled
                    // rows never show them.
                    holder.promoLayout.setVisibility(View.GONE);
                    holder.overlayLayout.setVisibility(View.GONE);
                    holder.tagLayout.setVisibility(View.GONE);
                    // The listener captures the position passed to this bind. A click opens a pack
                    // only for positions 0 through 11; any higher position does nothing.
                    holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each branch differs only in list and id. Position 3, for example,
                            // puts Utils.transitionPack3 under "data" and "3" under "id". The list
                            // goes in through putSerializable, and the detail screen reads it back
                            // with getSerializableExtra.
                            if (position == 0) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack0);
                                bundle.putString("id", "0");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 1) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack1);
                                bundle.putString("id", "1");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 2) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack2);
                                bundle.putString("id", "2");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 3) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack3);
                                bundle.putString("id", "3");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 4) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack4);
                                bundle.putString("id", "4");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 5) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack5);
                                bundle.putString("id", "5");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 6) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack6);
                                bundle.putString("id", "6");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 7) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack7);
                                bundle.putString("id", "7");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 8) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack8);
                                bundle.putString("id", "8");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 9) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack9);
                                bundle.putString("id", "9");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 10) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack10);
                                bundle.putString("id", "10");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                            if (position == 11) {
                                Intent i = new Intent(activity, MaterialTransitionPackDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Utils.transitionPack11);
                                bundle.putString("id", "11");
                                i.putExtras(bundle);
                                activity.startActivity(i);
                            }
                        }
                    });
                } catch (Exception e) {
                }
                break;
            case 3:
                // Both casts hold because type 3 is returned only for a NativeAd item, and
                // onCreateViewHolder builds a GoogleMyViewHolder for type 3.
                NativeAd nativeAd = (NativeAd) items.get(position);
                GoogleMyViewHolder adHolder = (GoogleMyViewHolder) _holder;
                NativeAdView adView = adHolder.adView;

                // The MediaView is registered with the NativeAdView and given the ad's media
                // content. CENTER_CROP fills the frame by cropping whatever overflows.
                MediaView media = adView.findViewById(R.id.ad_media);
                adView.setMediaView(media);
                media.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                media.setMediaContent(nativeAd.getMediaContent());

                // Set other ad assets.
                TextView adAdvertiser = adView.findViewById(R.id.ad_advertiser);
                TextView adHeadline = adView.findViewById(R.id.ad_headline);
                TextView adBody = adView.findViewById(R.id.ad_body);
                Button adCallToAction = adView.findViewById(R.id.ad_call_to_action);

                // Each asset view is registered with the NativeAdView before setNativeAd is called
                // at the end, so the SDK knows which view shows which asset.
                adView.setHeadlineView(adHeadline);
                adView.setBodyView(adBody);
                adView.setCallToActionView(adCallToAction);
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

                // A missing icon removes its view from layout (GONE), while a missing price or
                // store only hides its view (INVISIBLE) and keeps the space.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativeAd.getIcon().getDrawable());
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

                // Assign native ad object to the native view.
                adView.setNativeAd(nativeAd);
                break;
        }
    }

    /**
     * Type 1 and any unknown type inflate the pack row. Type 3 inflates the small native ad
     * layout, whose views must include a NativeAdView with id ad_view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1:
                viewHolder = new ViewHolder(ViewInflater.inflate(parent,R.layout.material_row_transition_pack_list,parent, false));
                break;
            case 3:
                int layoutList = R.layout.material_ads_small_unified_custom_ad;
                View unifiedNativeLayoutView = ViewInflater.inflate(parent,
                        layoutList, parent, false);
                viewHolder = new GoogleMyViewHolder(unifiedNativeLayoutView);
                break;
            default:
                viewHolder = new ViewHolder(ViewInflater.inflate(parent,R.layout.material_row_transition_pack_list,parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Counts ads and packs alike, as both live in items.
        return items.size();
    }

    /**
     * Looks up the row's views once per holder, so later binds reuse them without searching the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title, countText;
        public RelativeLayout overlayLayout;
        public RelativeLayout tagLayout;
        public RelativeLayout promoLayout;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            overlayLayout = view.findViewById(R.id.overlay_layout);
            promoLayout = view.findViewById(R.id.promo_layout);
            tagLayout = view.findViewById(R.id.tagLayout);
            title = view.findViewById(R.id.title);
            countText = view.findViewById(R.id.countText);
        }
    }

    /**
     * Holds the NativeAdView found by id ad_view; the ad's asset views are looked up inside it at
     * bind time.
     */
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public GoogleMyViewHolder(@NonNull View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
        }
    }
}
