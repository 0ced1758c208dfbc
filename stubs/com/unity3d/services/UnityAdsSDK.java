// Stand-in for the Unity Ads SDK's class com.unity3d.services.UnityAdsSDK (not served here).
package com.unity3d.services;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsSDK {
    /** Hands a made token to its listener. */
    public static void a(IUnityAdsTokenListener listener, String token) {
        listener.onUnityAdsTokenReady(token);
    }
}
