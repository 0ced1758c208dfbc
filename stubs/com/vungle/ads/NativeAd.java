// Stand-in for the Vungle (Liftoff) SDK's class com.vungle.ads.NativeAd (not served here).
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    // No native ad is ever filled, so there is no impression to count.
    public static void d(NativeAd ad, View view) {
    }
}
