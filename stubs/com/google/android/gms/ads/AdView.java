// Stand-in for the Google Mobile Ads SDK's class com.google.android.gms.ads.AdView (not served here).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
