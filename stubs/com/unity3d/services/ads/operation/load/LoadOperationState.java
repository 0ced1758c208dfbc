// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.operation.load.LoadOperationState (not served here).
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    // The stand-in's load state holds no listener, so a reported failure ends here.
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
    }
}
