// Stand-in for the Unity Ads SDK's class com.unity3d.ads.UnityAds (not served here).
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
    }

    public enum UnityAdsShowCompletionState {
    }

    public enum UnityAdsShowError {
    }
}
