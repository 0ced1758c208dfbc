// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.nativeAd.AppLovinNativeAd (not served here).
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAd {
}
