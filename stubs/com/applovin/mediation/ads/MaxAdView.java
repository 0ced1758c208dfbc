// Stand-in for the AppLovin MAX SDK's banner view com.applovin.mediation.ads.MaxAdView (not served here).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * An empty banner slot. A load is answered on the main thread as a network with no fill; a load
 * asked for while one is pending is ignored; after destroy() loads are not answered.
 */
public final class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean loading;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loading || destroyed) return;
        loading = true;
        MaxErrorImpl.answerLater(() -> {
            loading = false;
            if (listener != null && !destroyed) listener.onAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
