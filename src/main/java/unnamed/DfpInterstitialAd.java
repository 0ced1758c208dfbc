/*
 * Loads and shows a Google Ad Manager interstitial for one ad profile, and reports each stage
 * through the listener, the loadCallback, stats events and counters in settings. load builds a
 * request from key-value targeting and stored keywords and registers a callback. On success that
 * callback stores the ad, marks it loaded and starts an ImpressionTimer; show then displays the ad
 * on the stored context, which must be an Activity. InterstitialFullScreenCallback and
 * ImpressionTimer read the timer, context and adProfile fields of this object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.calldorado.CalldoradoApplication;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class DfpInterstitialAd extends BaseAdHandler {

    public InterstitialAd interstitialAd;
    public CountDownTimer timer;
    /**
     * Set to false at the start of each load and to true only in onAdLoaded; show checks it
     * together with interstitialAd.
     */
    public boolean loaded;


    public DfpInterstitialAd(Context context, AdProfileModel adProfileModel,
                             FullScreenAdLoadListener googleImaListener) {
        this.context = context;
        this.adProfile = adProfileModel;
        this.listener = googleImaListener;
    }


    @Override
    public final boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void release() {
        interstitialAd = null;
        System.gc();
    }

    @Override
    public final void load(Context context) {
        // Replaces the constructor's context; show later casts this one to Activity.
        this.context = context;
        loaded = false;

        if (adProfile != null) {
            // When adProfile.GDK(context) is true, a fixed ad unit id replaces the profile's own;
            // otherwise the profile's id is written back unchanged.
            if (adProfile.GDK(context)) {
                adProfile.eGh("ca-app-pub-3940256099942544/1033173712");
            } else {
                adProfile.eGh(adProfile.eGh());
            }

            AppLogger.debug("btG", "adProfileModel.getAdunitID() = " + adProfile.eGh());
        }

        InterstitialAdLoadCallback adLoader = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Raises a failure counter by one, reading it through Q5A and writing it through
                // pGh; onAdLoaded does the same for loads through FRg and Ubh.
                settings.IoZ().pGh(settings.IoZ().Q5A() + 1);
                // Handle the error
                AppLogger.info("btG", "An errorcode : " + loadAdError.getMessage());
                if (listener != null) {
                    listener.onError(loadAdError.getMessage());
                }
                if (loadCallback != null) {
                    loadCallback.onFailure(loadAdError.getCode());
                }
                settings.GDK().u7X(false);

                trackEvent(context, "ad_interstitial_failed", "dfp",
                        adProfile == null ? "" : adProfile.eGh(), adProfile.Q5A());

                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(DfpInterstitialAd.this, context));
                loaded = true;

                settings.IoZ().Ubh(settings.IoZ().FRg() + 1);

                AppLogger.verbose("btG", "Interstitial ready");
                if (listener != null) {
                    listener.onLoaded();
                }
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                }

                trackEvent(context,"ad_interstitial_loaded","dfp",
                        adProfile==null?"":adProfile.eGh(),adProfile.Q5A());

                // The impression event fires 1100 ms after loading unless the timer is cancelled
                // first, by cancelTimer or when the ad is dismissed.
                timer = new ImpressionTimer(DfpInterstitialAd.this);
                timer.start();
                super.onAdLoaded(interstitialAd);
            }
        };

        CalldoradoApplication application = CalldoradoApplication.eGh(context);

        application.GDK();
        Bundle extras = new Bundle();
        Hashtable<String, String> keyValuePairs = new Hashtable<>();
        List<String> list = targetingInfo != null ? targetingInfo.getKeyValues() : null;

        // The list holds alternating keys and values
        if (list != null) {
            // Each pass takes two items, so ["a","1","b"] gives {a=1}: the lone b makes the second
            // next() throw, the exception is caught, and the loop ends. A repeated key keeps its
            // last value, and a null key or value throws in Hashtable.put and is skipped.
            for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
                try {
                    String name = iterator.next();
                    String value = iterator.next();

                    keyValuePairs.put(name, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        for (String key : keyValuePairs.keySet()) {
            try {
                // Each value is URL-encoded as UTF-8 before it goes into the extras bundle, so a b
                // becomes a+b.
                String value = URLEncoder.encode(keyValuePairs.get(key), "UTF-8");
                extras.putString(key, value);
                AppLogger.debug("btG", "Tageting info: " + key + "=" + value);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        KeywordUtils.init(context);
        String keywords = KeywordUtils.getKeywords(context);
        // Adding the keywords to the request
        if (!TextUtils.isEmpty(keywords)) {
            // Keywords are split on commas without trimming, so "a, b" adds a and " b" with a
            // leading space.
            String[] keywordsArray = keywords.split(",");
            for (String keyword : keywordsArray) {
                builder.addKeyword(keyword);
            }
        }
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdManagerAdRequest adRequest = builder.build();

        // With no profile or no unit id, no request is sent and the request counter is not raised,
        // so neither load callback runs.
        if (adProfile != null && adProfile.eGh() != null) {
            AppLogger.debug("btG", "loading DFP interstitial");


            InterstitialAd.load(context, adProfile.eGh(),
                    adRequest, adLoader);
            StatsReceiver.broadCastAdCallbackEventProvider(context,adProfile,
                    "ad_interstitial_requested",
                    "dfp",adProfile==null?"":adProfile.eGh(),
                    adProfile.Q5A());
            settings.IoZ().eGh(settings.IoZ().ari() + 1);
        }
    }

    @Override
    public final boolean show() {
        if (interstitialAd == null) {
            AppLogger.warning("btG", "Can't display interstitial because it is null");
            return false;
        }

        AppLogger.debug("btG", "Trying to display interstitial");

        if (loaded) {
            AppLogger.debug("btG", "Displaying loaded interstitial");
            settings.IoZ().u7X(settings.IoZ().vK_() + 1);
            interstitialAd.show(((Activity) context));
            return true;
        } else {
            AppLogger.warning("btG", "Interstitial not loaded");
        }
        return false;
    }
}
