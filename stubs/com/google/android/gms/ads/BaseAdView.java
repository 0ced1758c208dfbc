// Stand-in for the Google Mobile Ads SDK's class com.google.android.gms.ads.BaseAdView (not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain view: no ad is ever filled into it. */
public abstract class BaseAdView extends FrameLayout {
    AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Null while no ad is loaded, which here is always. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
