// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.ads.MaxInterstitialAd (not served here).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A load is answered on the main thread as a network with no fill; a load asked for while one is
 * pending is ignored. Nothing is ever ready to show.
 */
public final class MaxInterstitialAd {
    private final String adUnitId;
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private MaxAdListener listener;
    private boolean loading;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        if (loading) return;
        loading = true;
        MaxErrorImpl.answerLater(() -> {
            loading = false;
            if (listener != null) listener.onAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
        });
    }

    public boolean isReady() {
        return false;
    }

    /** No ad was loaded, so there is nothing to show. */
    public void showAd() {
    }
}
