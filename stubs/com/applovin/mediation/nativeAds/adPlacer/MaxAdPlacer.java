// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (not served here).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    /** A deferred step of the SDK's ad placement; no ad is ever placed here, so there is nothing to do. */
    public static void b(MaxAdPlacer placer) {
    }
}
