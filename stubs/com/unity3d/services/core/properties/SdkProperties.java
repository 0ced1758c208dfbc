// Stand-in for the Unity Ads SDK's class com.unity3d.services.core.properties.SdkProperties (not served here).
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class SdkProperties {
    /** Tells the listener that start-up failed, with the error given. */
    public static void a(IUnityAdsInitializationListener listener,
            UnityAds.UnityAdsInitializationError error, String message) {
        listener.onInitializationFailed(error, message);
    }
}
