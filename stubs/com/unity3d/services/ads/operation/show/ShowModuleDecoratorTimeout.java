// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout (not served here).
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowModuleDecoratorTimeout {
    /** A show that timed out is reported as a show error. */
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
        ShowOperationState.d(state, error, message);
    }
}
