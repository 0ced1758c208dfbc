// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.gmascar.managers.BiddingBaseManager (not served here).
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

// The stand-in takes part in no bidding, so these steps have no bid to work on.
public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager) {
    }

    public static void b(BiddingBaseManager manager, String token) {
    }

    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
    }
}
