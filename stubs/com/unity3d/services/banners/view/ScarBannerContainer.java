// Stand-in for the Unity Ads SDK's class com.unity3d.services.banners.view.ScarBannerContainer (not served here).
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    // No banner ad is ever filled, so there is nothing in the container for this step to change.
    public static void a(ScarBannerContainer container) {
    }
}
