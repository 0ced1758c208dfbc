// Stand-in for the Calldorado SDK's class com.calldorado.ad.AdLoader, the readable loader base (not served here).
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;

import java.util.ArrayList;
import java.util.List;

/** Base of the readable ad loaders: stats go to StatsReceiver, ad events stay in memory. */
public abstract class AdLoader {
    protected final String TAG = getClass().getSimpleName();
    protected final Context context;
    protected final AdProfileModel adProfileModel;
    protected final Reporter reporter = new Reporter();

    private final List<Object> adEvents = new ArrayList<>();
    private int clicks;

    public AdLoader(Context context, AdProfileModel adProfileModel) {
        this.context = context;
        this.adProfileModel = adProfileModel;
    }

    public abstract void requestAd(Context context);

    public abstract boolean hasAdContent();

    public abstract ViewGroup getAdContainerView();

    public void sendWaterfallStat(Context context, AdProfileModel model, String event, String provider, String adUnit, String zone) {
        StatsReceiver.broadCastAdCallbackEventProvider(context, model, event, provider, adUnit, zone);
    }

    public void sendClickStat(Context context, AdProfileModel model, String provider, String adUnit, String zone) {
        StatsReceiver.broadCastAdCallbackEventProvider(context, model, "ad_clicked", provider, adUnit, zone);
    }

    public void registerClick(Context context, String network) {
        StatsReceiver.broadCastNoShow(context, "ad_click_" + network);
    }

    public void notifyAdClicked() {
        clicks++;
    }

    public void trackAdEvent(Object adEvent) {
        synchronized (adEvents) {
            adEvents.add(adEvent);
        }
    }

    /** The load type reported with ad events: the profile's zone. */
    public String getTCAdType() {
        return adProfileModel == null ? null : adProfileModel.getZone();
    }

    /** Where the loader reports its result: kept in memory. */
    public static class Reporter {
        private boolean loaded;
        private String error;

        public void onAdLoaded() {
            loaded = true;
            error = null;
        }

        public void onAdFailed(String error) {
            loaded = false;
            this.error = error;
        }
    }
}
