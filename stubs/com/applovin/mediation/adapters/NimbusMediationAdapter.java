// Stand-in for the Nimbus adapter com.applovin.mediation.adapters.NimbusMediationAdapter (not served here).
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener {
        /** A deferred step of a mediated banner; no banner is ever mediated here, so there is nothing to do. */
        public static void a(NimbusAdapterAdViewListener listener, AppLovinAd ad) {
        }
    }
}
