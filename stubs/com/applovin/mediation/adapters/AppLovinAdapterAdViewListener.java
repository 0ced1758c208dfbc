// Stand-in for AppLovin's adapter class com.applovin.mediation.adapters.AppLovinAdapterAdViewListener (not served here).
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    /** A deferred step of a mediated banner; no banner is ever mediated here, so there is nothing to do. */
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
