// Stand-in for the Unity Ads SDK's interface com.unity3d.ads.IUnityAdsTokenListener (not served here).
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    /** token is null when none could be made. */
    void onUnityAdsTokenReady(String token);
}
