// Stand-in for the Vungle (Liftoff) SDK's class com.vungle.ads.BaseAd (not served here).
package com.vungle.ads;

public class BaseAd {
    // No ad is ever filled, so this step has no ad to work on.
    public static void b(BaseAd ad) {
    }
}
