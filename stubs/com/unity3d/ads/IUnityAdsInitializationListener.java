// Stand-in for the Unity Ads SDK's interface com.unity3d.ads.IUnityAdsInitializationListener (not served here).
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
