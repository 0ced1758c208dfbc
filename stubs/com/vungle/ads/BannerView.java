// Stand-in for the Vungle (Liftoff) SDK's class com.vungle.ads.BannerView (not served here).
package com.vungle.ads;

import android.view.View;

public class BannerView {
    // No banner ad is ever filled, so there is no impression to count.
    public static void a(BannerView banner, View view) {
    }
}
