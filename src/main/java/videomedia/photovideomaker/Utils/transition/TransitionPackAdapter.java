/*
 * Shows a scrolling list that mixes transition-pack rows with native ad rows, and opens the pack
 * screen when a pack row is tapped. Each list element picks both the row layout and the binding
 * path: a NativeAd becomes an ad row, and anything else is bound as a TransitionPackModel. For a
 * pack row, the saved preference record from TransitionPackActivity.loadPrefModel, the global
 * Utils.isPremium flag and an hour count from Utils.hoursBetween decide whether the timer overlay
 * or the lock overlay shows. Every tap path maps a pack id of the form "Transition N" to the
 * matching static pack in Utils and starts TransitionPackActivity with it.
 */
package videomedia.photovideomaker.Utils.transition;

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

/**
 * Binds two row kinds from one shared list. It reports view type 3 for ads and 1 for packs, and
 * onCreateViewHolder turns those types into GoogleMyViewHolder and ViewHolder so that the casts in
 * onBindViewHolder match the holder's class.
 */
public class TransitionPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds a mix of NativeAd and TransitionPackModel objects. Any element that is not a NativeAd
     * is treated as a pack, and the cast in onBindViewHolder then relies on it being a
     * TransitionPackModel.
     */
    public List<Object> items;
    /**
     * Serves as the context for image requests and preference lookups, and as the launcher for
     * TransitionPackActivity.
     */
    public Activity activity;

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up here once the adapter is notified.
     */
    public TransitionPackAdapter(TransitionActivity transitionActivity, ArrayList arrayList) {
        this.activity = transitionActivity;
        this.items = arrayList;
    }

    // view type 3 holds a native ad, 1 a transition pack
    @Override
    public final int getItemViewType(int i) {
        // Only two values can come back from here: 3 for a NativeAd element and 1 for any other
        // element.
        return this.items.get(i) instanceof NativeAd ? 3 : 1;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // Every element that is not an ad goes through the pack binding below. Any exception
        // thrown during that binding is caught and dropped, so the row keeps whatever state it had
        // reached.
        if (getItemViewType(i) != 3) {
            try {
                ViewHolder myViewHolder = (ViewHolder) holder;
                // Reads the pack model for this position; each click handler below reads items at
                // this same captured position i when it fires.
                TransitionPackModel packsModel = (TransitionPackModel) this.items.get(i);
                // Uses the shared image loader from PhotoVideoMaker, so requests from all rows go
                // through one loader instance.
                ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                ImageRequest.Builder builder = new ImageRequest.Builder(activity);
                // Uses the model's savedTime value as the image source and the row thumbnail as
                // the target. Enqueue loads the image asynchronously, so the thumbnail may fill in
                // after the bind returns.
                builder.data(packsModel.savedTime);
                builder.target(myViewHolder.thumbnail);
                imageLoader.enqueue(builder.build());

                // Concatenates with an empty string so that TextView gets a String for packId.
                myViewHolder.titleText.setText(packsModel.packId + "");
                // Shows the same fixed subtitle text on every pack row, whatever the pack.
                myViewHolder.subtitleText.setText("20 TRANSITION");

                // Looks up the stored record for this pack id. A null result means no record
                // exists, and the branches below show the lock overlay in that case.
                SharedPrefrenceModel model = TransitionPackActivity.loadPrefModel(activity, ((TransitionPackModel) this.items.get(i)).packId);
                // Non-premium users get the timer only while a matching record's stored time is no
                // more than 24 hours old; premium users skip the hour check below.
                if (!Utils.isPremium) {

                    // A missing record shows the lock overlay (see the else branch).
                    if (model != null) {

                        // An empty value shows the lock overlay; a non-empty value has to equal
                        // this pack's id before the time check runs.
                        if (!model.value.equals("")) {

                            // Only a record whose value names this same pack counts for this row.
                            if (model.value.equals(packsModel.packId)) {

                                // An empty key skips the hour check, and the overlays are not
                                // changed here.
                                if (!model.key.equals("")) {

                                    // Formats the current time as a month/day/year
                                    // hours:minutes:seconds string, using the default locale and
                                    // time zone, so it can be passed with model.key to
                                    // Utils.hoursBetween.
                                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                                    String currentDateandTime = sdf.format(new Date());

                                    // Counts the whole hours between the stored key time and now,
                                    // as Utils.hoursBetween computes them.
                                    long hours = Utils.hoursBetween(model.key, currentDateandTime);

                                    // The limit is inclusive. A result of 23 or exactly 24 shows
                                    // the timer and hides the lock, while 25 hides the timer and
                                    // shows the lock.
                                    if (hours <= 24) {
                                        myViewHolder.timerLayout.setVisibility(View.VISIBLE);
                                        myViewHolder.lockLayout.setVisibility(View.GONE);
                                    } else {
                                        myViewHolder.timerLayout.setVisibility(View.GONE);
                                        myViewHolder.lockLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            // The record exists but its value is empty, so the pack is shown as
                            // locked.
                            myViewHolder.timerLayout.setVisibility(View.GONE);
                            myViewHolder.lockLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No record exists for this pack, so it is shown as locked.
                        myViewHolder.timerLayout.setVisibility(View.GONE);
                        myViewHolder.lockLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For premium users, a record whose value matches this pack shows the timer
                    // without any hour check.
                    if (model != null) {

                        if (!model.value.equals("")) {

                            if (model.value.equals(packsModel.packId)) {
                                myViewHolder.timerLayout.setVisibility(View.VISIBLE);
                                myViewHolder.lockLayout.setVisibility(View.GONE);

                            }
                        }
                    } else {
                        // A premium user with no record for this pack still sees the lock overlay.
                        myViewHolder.timerLayout.setVisibility(View.GONE);
                        myViewHolder.lockLayout.setVisibility(View.VISIBLE);
                    }
                }

                // Tapping the timer overlay opens the pack only when a record exists with a
                // non-empty value equal to the pack id and a non-empty key. The hour count is not
                // checked at tap time.
                myViewHolder.timerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the record when the tap happens instead of reusing the one read
                        // during bind, so the gate reflects the stored state at that moment.
                        SharedPrefrenceModel model = TransitionPackActivity.loadPrefModel(activity, packsModel.packId);
                        if (model != null) {

                            if (!model.value.equals("")) {

                                if (model.value.equals(packsModel.packId)) {

                                    if (!model.key.equals("")) {

                                        // Maps each id to the pack one index lower: "Transition 1"
                                        // uses transitionPack0 and "Transition 10" uses
                                        // transitionPack9. Each branch is a separate if, but only
                                        // one string can match. An id outside "Transition 1" to
                                        // "Transition 12" starts nothing.
                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 1")) {

                                            // Passes the pack object under "data" as a
                                            // Serializable and its id under "id".
                                            // TransitionPackActivity receives these as the extras
                                            // of its starting intent.
                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack0);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 2")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack1);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 3")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack2);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 4")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack3);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 5")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack4);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 6")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack5);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 7")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack6);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 8")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack7);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 9")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack8);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 10")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack9);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }

                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 11")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack10);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }
                                        // "Transition 12" is the last id handled, and it maps to
                                        // transitionPack11.
                                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 12")) {

                                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                                            Bundle args = new Bundle();
                                            args.putSerializable("data", Utils.transitionPack11);
                                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                            intent.putExtras(args);
                                            activity.startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // Tapping the lock overlay opens the pack screen with no preference or premium
                // check; it uses the same id-to-pack mapping as the timer handler.
                myViewHolder.lockLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirms that the element at the captured position is still a pack
                        // before casting, so nothing happens if that position now holds an ad.
                        if (items.get(i) instanceof TransitionPackModel) {

                            // Reads the id once and compares it against each of the twelve known
                            // ids; an unknown id launches nothing.
                            String packid = ((TransitionPackModel) items.get(i)).packId;

                            if (packid.equals("Transition 1")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack0);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);

                            }
                            if (packid.equals("Transition 2")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack1);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 3")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack2);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 4")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack3);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 5")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack4);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 6")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack5);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 7")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack6);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 8")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack7);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 9")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack8);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }

                            if (packid.equals("Transition 10")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack9);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 11")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack10);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                            if (packid.equals("Transition 12")) {

                                Intent intent = new Intent(activity, TransitionPackActivity.class);
                                Bundle args = new Bundle();
                                args.putSerializable("data", Utils.transitionPack11);
                                args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                                intent.putExtras(args);
                                activity.startActivity(intent);
                            }
                        }
                    }

                });
                // Tapping the thumbnail also opens the pack without any gate. Unlike the lock
                // handler, it casts the element at i without an instanceof check.
                myViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 1")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack0);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 2")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack1);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 3")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack2);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 4")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack3);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 5")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack4);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 6")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack5);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 7")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack6);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 8")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack7);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 9")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack8);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }

                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 10")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack9);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 11")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack10);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                        if (((TransitionPackModel) items.get(i)).packId.equals("Transition 12")) {

                            Intent intent = new Intent(activity, TransitionPackActivity.class);
                            Bundle args = new Bundle();
                            args.putSerializable("data", Utils.transitionPack11);
                            args.putString("id", ((TransitionPackModel) items.get(i)).packId);
                            intent.putExtras(args);
                            activity.startActivity(intent);
                        }
                    }

                });
            } catch (Exception e) {

            }

        } else {

            // This branch runs only for view type 3, so the element is a NativeAd and the holder
            // was created as a GoogleMyViewHolder.
            NativeAd nativeAd = (NativeAd) items.get(i);

            NativeAdView adView = ((GoogleMyViewHolder) holder).adView;

            // Registers the media view with the ad view before filling it, then crops the media to
            // fill its bounds and gives it the ad's media content.
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaView.setMediaContent(nativeAd.getMediaContent());

            TextView textView = adView.findViewById(R.id.TV_adType_view);
            TextView textView2 = adView.findViewById(R.id.ad_headline);
            TextView textView3 = adView.findViewById(R.id.ad_body);
            Button button = adView.findViewById(R.id.ad_call_to_action);

            // Registers each asset view with the NativeAdView, and the code below then fills each
            // one by reading it back through the ad view's getters.
            adView.setHeadlineView(textView2);
            adView.setBodyView(textView3);
            adView.setCallToActionView(button);
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStoreView(adView.findViewById(R.id.ad_store));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            // Hides the icon view with GONE when the ad has no icon, so the icon's space
            // collapses. When an icon exists, its drawable is set and the view is made visible
            // again, since a recycled row may have hidden it.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // A missing price uses INVISIBLE rather than GONE, so the price view keeps its space
            // and the layout does not shift.
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            // The store label follows the same rule as price: INVISIBLE when the ad has none, and
            // visible with its text otherwise.
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            // Attaches the ad to the view after all asset views are registered and filled.
            adView.setNativeAd(nativeAd);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 and any unknown type both inflate the pack layout; only type 3 inflates the ad
        // layout. With getItemViewType returning only 1 or 3, the fallback pack layout is not
        // reached in practice.
        if (i != 1) {
            return i != 3 ? new ViewHolder(unnamed.ViewInflater.inflate(viewGroup, R.layout.personal_videomaker_item_download_pack, viewGroup, false)) : new GoogleMyViewHolder(unnamed.ViewInflater.inflate(viewGroup, R.layout.groyapp, viewGroup, false));

        } else {

            // View type 1 always gets the pack row layout with its timer and lock overlays.
            return new ViewHolder(unnamed.ViewInflater.inflate(viewGroup, R.layout.personal_videomaker_item_download_pack, viewGroup, false));
        }

    }

    @Override
    public final int getItemCount() {
        // Counts ads and packs together, since both live in the same list.
        return this.items.size();
    }

    /**
     * Caches the pack row's views once at creation so that binding does not look them up again.
     * The timer and lock overlays sit in the same row and are shown or hidden against each other.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText, subtitleText;
        public RelativeLayout timerLayout, lockLayout;

        public ViewHolder(View view) {
            super(view);

            // Looks up each view by id in the pack item layout; binding assumes all five are
            // present.
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.timerLayout = view.findViewById(R.id.timer_lay);
            this.lockLayout = view.findViewById(R.id.lock_lay);
            this.titleText = view.findViewById(R.id.title_text);
            this.subtitleText = view.findViewById(R.id.subtitle_text);

        }
    }

    /**
     * Holds only the NativeAdView; the ad's asset views are looked up from it during binding.
     */
    public class GoogleMyViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView adView;

        public GoogleMyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Finds the ad view inside the inflated ad layout by its id.
            adView = itemView.findViewById(R.id.native_ad_view);
        }
    }
}
