// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener (not served here).
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
    void onNativeAdClicked(AppLovinNativeAd ad);
}
