// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.operation.show.ShowOperationState (not served here).
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

// No ad is ever filled, so no show runs and these show events have no listener to reach.
public class ShowOperationState {
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
    }

    public static void b(ShowOperationState state, String placementId) {
    }

    public static void c(ShowOperationState state) {
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
    }
}
