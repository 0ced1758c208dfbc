// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener (not served here).
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.sdk.AppLovinError;

public interface AppLovinNativeAdLoadListener {
    void onNativeAdLoadFailed(AppLovinError error);
}
