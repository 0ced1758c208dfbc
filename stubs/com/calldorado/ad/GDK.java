// Stand-in for the Calldorado SDK's minified class com.calldorado.ad.GDK, the ad loader base (not served here).
package com.calldorado.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;

import java.util.ArrayList;
import java.util.List;

/** Base of the minified ad loaders: stats go to StatsReceiver, ad events stay in memory. */
public abstract class GDK {
    public Context gkD;
    public AdProfileModel Hom;
    /** Network name. */
    public String IqO;
    /** Whether an ad is loaded. */
    public boolean yFE;
    /** Whether a failure was already reported this cycle. */
    public boolean e;
    /** The loaded ad's view. */
    public View d;
    public Outcome u7X_2 = new Outcome();

    private final List<Object> adEvents = new ArrayList<>();
    private int clicks;
    private u7X.pGh lastError;

    public GDK(Context context, AdProfileModel adProfileModel) {
        gkD = context;
        Hom = adProfileModel;
    }

    /** Loads an ad. */
    public abstract void GDK(Context context);

    /** The view that holds the ad. */
    public abstract ViewGroup u7X();

    /** Shows the ad. */
    public abstract void Tg7();

    /** Builds the network's loader. */
    public abstract void b();

    /** Sends the request. */
    public abstract void c(Context context);

    /** Whether an ad view is ready. */
    public abstract boolean DjU();

    public AdProfileModel pGh() {
        return Hom;
    }

    /** The load type reported with ad events: the profile's zone. */
    public String Ubh() {
        return Hom == null ? null : Hom.Q5A();
    }

    public Outcome IoZ() {
        return u7X_2;
    }

    /** Waterfall stat: event and zone. */
    public void GDK(Context context, AdProfileModel model, String event, String zone) {
        StatsReceiver.broadCastWaterfallEventProvider(context, model, event, zone);
    }

    /** Click stat: provider, ad unit and zone. */
    public void GDK(Context context, AdProfileModel model, String provider, String adUnit, String zone) {
        StatsReceiver.broadCastAdCallbackEventProvider(context, model, "ad_clicked", provider, adUnit, zone);
    }

    /** Callback stat: event, provider, ad unit and zone. */
    public void GDK(Context context, AdProfileModel model, String event, String provider, String adUnit, String zone) {
        StatsReceiver.broadCastAdCallbackEventProvider(context, model, event, provider, adUnit, zone);
    }

    /** Keeps an ad event in memory. */
    public void GDK(Object adEvent) {
        synchronized (adEvents) {
            adEvents.add(adEvent);
        }
    }

    public void GDK(u7X.pGh error) {
        lastError = error;
    }

    /** Asks for the debug network tab: logged only, there is no debug screen here. */
    public void GDK(Context context, String network) {
        Log.d("GDK", "debug network tab requested for " + network);
    }

    /** The ad was clicked. */
    public void eGh() {
        clicks++;
    }

    /** Registers a click for the network. */
    public void eGh(Context context, String network) {
        StatsReceiver.broadCastNoShow(context, "ad_click_" + network);
    }

    /** Where the loader reports its result: kept in memory. */
    public static class Outcome {
        private boolean loaded;
        private String error;

        public void GDK() {
            loaded = true;
            error = null;
        }

        public void GDK(String error) {
            loaded = false;
            this.error = error;
        }
    }
}
