// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.UnityAdsImplementation (not served here).
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    /** Asks for a bidding token: the stand-in has no ad server to make one for, so it is null. */
    public static void a(IUnityAdsTokenListener listener) {
        listener.onUnityAdsTokenReady(null);
    }
}
