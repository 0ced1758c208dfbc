// Stand-in for the Unity Ads SDK's class com.unity3d.services.banners.BannerView (not served here).
package com.unity3d.services.banners;

public class BannerView {
    // No banner ad is ever filled, so there is nothing on the banner for this step to change.
    public static void a(BannerView banner) {
    }
}
