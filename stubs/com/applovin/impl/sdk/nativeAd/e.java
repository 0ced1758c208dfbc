// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.nativeAd.e (not served here).
package com.applovin.impl.sdk.nativeAd;

public class e {
    /** A deferred step of a native ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(e target, AppLovinNativeAdImpl ad) {
    }
}
