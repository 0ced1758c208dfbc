/*
 * Shows font packs in a RecyclerView with native ads mixed in, and decides for each pack whether
 * it appears unlocked or downloadable. Items are either TTFModel packs or NativeAd objects, told
 * apart by view types 1 and 3. Tapping a pack stores its name, cover and holder in the adapter
 * fields. LoadData then queues a PackRequest, and its PackResponseListener reads those same fields
 * to fill Utils.ttfList and open TTFActivity. Tapping an unlocked pack instead copies its saved
 * fonts into Utils.ttfSelected and closes the activity. Saved unlock state comes from
 * TTFActivity.loadModel, and non-premium users keep it only for 24 hours.
 */
package videomedia.photovideomaker.Utils.textTTF;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ViewInflater;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

public class TTFPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<Object> items;
    /**
     * Cover URL and category name of the most recently tapped pack; a later tap overwrites them
     * before an earlier response arrives.
     */
    public String imageUrl, packId;
    /**
     * Holder of the last tapped pack, whose clicks PackResponseListener enables again.
     */
    public ViewHolder currentHolder;

    public class LoadData extends AsyncTask<Void, Void, Void> {

        protected Void doInBackground(Void... params) {
            // Only queues the request; the network call and the response happen later through
            // Volley, so this task finishes at once.
            PhotoVideoMaker.Companion.getInstance().addFacebookRequest(new PackRequest(Utils.proTtfUrl, new PackResponseListener(TTFPackAdapter.this), new PackErrorListener(), TTFPackAdapter.this.packId));
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    public TTFPackAdapter(TTFPackActivity ttfPackActivity, ArrayList<Object> items) {
        this.activity = ttfPackActivity;
        this.items = items;
    }

    /**
     * Any item that is not a NativeAd is treated as a pack and later cast to TTFModel.
     */
    public int getItemViewType(int position) {
        if (this.items.get(position) instanceof NativeAd) {
            return 3;
        }
        return 1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type except 3 gets the pack layout, so an unknown type falls back to a pack
        // card.
        if (viewType != 1) {
            if (viewType != 3) {
                return new ViewHolder(ViewInflater.inflate(parent, R.layout.ttf_pack_item, parent, false));
            }
            return new GoogleMyViewHolder(ViewInflater.inflate(parent, R.layout.ad_unified, parent, false));
        }
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.ttf_pack_item, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) != 3) {
            try {
                final ViewHolder vh = (ViewHolder) holder;
                // A ClassCastException or any other failure while binding is swallowed by the
                // catch below, leaving the row unbound.
                final TTFModel item = (TTFModel) this.items.get(position);
                ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(this.activity);
                imageRequestBuilder.data(item.thumbUrl);
                imageRequestBuilder.target(vh.coverImage);
                imageLoader.enqueue(imageRequestBuilder.build());
                vh.titleText.setText(item.categoryName + "");
                vh.subtitleText.setText(item.count + " TTF");
                // Saved unlock state is keyed by the category name, and it is null when the pack
                // was never unlocked.
                TTFSharedPrefrenceModel mModel = TTFActivity.loadModel(this.activity, item.categoryName);

                // Non-premium users see a pack as unlocked only while it is inside the time
                // window. For example, if hoursBetween reports 20 the unlocked layout shows, and
                // if it reports 25 the download layout shows. When a model exists but its id does
                // not match or its time is empty, neither layout is changed here.
                if (!Utils.isPremium) {
                    if (mModel != null) {
                        if (!mModel.packId.equals("") && mModel.packId.equals(item.categoryName)) {
                            if (!mModel.updateTime.equals("")) {
                                String currentTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                                // an unlocked pack stays available for 24 hours
                                if (Utils.hoursBetween(mModel.updateTime, currentTime) <= 24) {
                                    vh.unlockedLayout.setVisibility(View.VISIBLE);
                                    vh.downloadLayout.setVisibility(View.GONE);
                                } else {
                                    vh.unlockedLayout.setVisibility(View.GONE);
                                    vh.downloadLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        vh.unlockedLayout.setVisibility(View.GONE);
                        vh.downloadLayout.setVisibility(View.VISIBLE);
                    }
                } else if (mModel != null) {
                    if (!mModel.packId.equals("") && mModel.packId.equals(item.categoryName)) {
                        vh.unlockedLayout.setVisibility(View.VISIBLE);
                        vh.downloadLayout.setVisibility(View.GONE);
                    }
                } else {
                    vh.unlockedLayout.setVisibility(View.GONE);
                    vh.downloadLayout.setVisibility(View.VISIBLE);
                }

                // Clears the shared font list, records which pack was tapped, and disables the
                // card until PackResponseListener enables it again. Only after that does it start
                // the request.
                vh.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.ttfList != null && Utils.ttfList.size() != 0) {
                            Utils.ttfList.clear();
                        }
                        imageUrl = item.thumbUrl;
                        packId = item.categoryName;
                        currentHolder = vh;
                        currentHolder.cardView.setClickable(false);
                        new LoadData().execute();
                    }
                });
                // Re-reads the saved model at click time rather than using the one from binding,
                // so an unlock window that ended after binding is noticed here.
                vh.unlockedLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isPremium) {
                            TTFSharedPrefrenceModel mModel = TTFActivity.loadModel(activity, item.categoryName);
                            if (mModel != null) {
                                if (!mModel.packId.equals("") && mModel.packId.equals(item.categoryName)) {
                                    if (!mModel.updateTime.equals("")) {
                                        if (Utils.ttfSelected != null && Utils.ttfSelected.size() != 0) {
                                            Utils.ttfSelected.clear();
                                        }
                                        String currentTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                                        if (Utils.hoursBetween(mModel.updateTime, currentTime) <= 24) {
                                            vh.unlockedLayout.setVisibility(View.VISIBLE);
                                            vh.downloadLayout.setVisibility(View.GONE);
                                            // Hands the saved fonts to the caller through the
                                            // shared Utils.ttfSelected and closes the pack screen.
                                            Utils.ttfSelected = mModel.ttfInfos;
                                            activity.finish();
                                        } else {
                                            vh.unlockedLayout.setVisibility(View.GONE);
                                            vh.downloadLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                vh.unlockedLayout.setVisibility(View.GONE);
                                vh.downloadLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // In the premium branch too the saved model is keyed by the category
                            // name, as TTFActivity stores it.
                            TTFSharedPrefrenceModel mModel = TTFActivity.loadModel(activity, item.categoryName);
                            if (mModel != null) {
                                if (!mModel.packId.equals("") && mModel.packId.equals(item.categoryName)) {
                                    if (!mModel.updateTime.equals("")) {
                                        if (Utils.ttfSelected != null && Utils.ttfSelected.size() != 0) {
                                            Utils.ttfSelected.clear();
                                        }
                                        Utils.ttfSelected = mModel.ttfInfos;
                                        activity.finish();
                                    }
                                }
                            }
                        }
                    }
                });
                // Same flow as a card tap; only the card's clickable flag is turned off here, and
                // the response listener enables both views again.
                vh.downloadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.ttfList != null && Utils.ttfList.size() != 0) {
                            Utils.ttfList.clear();
                        }
                        imageUrl = item.thumbUrl;
                        packId = item.categoryName;
                        currentHolder = vh;
                        currentHolder.cardView.setClickable(false);
                        new LoadData().execute();
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // Ad rows: each asset view is registered with the NativeAdView before being filled.
            NativeAd nativeAd = (NativeAd) items.get(position);
            NativeAdView adView = ((GoogleMyViewHolder) holder).adView;
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.setMediaContent(nativeAd.getMediaContent());

            TextView headline = adView.findViewById(R.id.ad_advertiser);
            TextView ad_headline = adView.findViewById(R.id.ad_headline);
            TextView body = adView.findViewById(R.id.ad_body);
            Button callToAction = adView.findViewById(R.id.ad_call_to_action);
            adView.setHeadlineView(ad_headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStoreView(adView.findViewById(R.id.ad_store));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // A missing icon collapses its space (GONE), while a missing price or store keeps its
            // space (INVISIBLE).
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

            // Called after every asset view is registered and filled, so the ad is attached with
            // its complete layout.
            adView.setNativeAd(nativeAd);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleText, subtitleText;
        public CardView cardView;
        public RelativeLayout unlockedLayout, downloadLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card_view);
            this.unlockedLayout = itemView.findViewById(R.id.unlocked_holder);
            this.downloadLayout = itemView.findViewById(R.id.download_holder);
            this.titleText = itemView.findViewById(R.id.title_text);
            this.subtitleText = itemView.findViewById(R.id.subtitle_text);
            this.coverImage = itemView.findViewById(R.id.cover_image);
        }
    }

    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public GoogleMyViewHolder(@NonNull View view) {
            super(view);
            adView = view.findViewById(R.id.native_ad_view);
        }
    }

    public int getItemCount() {
        return this.items.size();
    }
}
