// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.gmascar.models.BiddingSignals (not served here).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
