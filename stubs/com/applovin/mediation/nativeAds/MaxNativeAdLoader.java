// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.nativeAds.MaxNativeAdLoader (not served here).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * A load is answered on the main thread as a network with no fill; a load asked for while one is
 * pending is ignored. No ad is ever loaded, so there is none to render or destroy.
 */
public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loading;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this(adUnitId, context);
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Revenue is paid only for shown ads, and none is ever shown here. */
    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        if (loading) return;
        loading = true;
        MaxErrorImpl.answerLater(() -> {
            loading = false;
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
        });
    }

    public void render(MaxNativeAdView adView, MaxAd ad) {
    }

    public void destroy(MaxAd ad) {
    }
}
