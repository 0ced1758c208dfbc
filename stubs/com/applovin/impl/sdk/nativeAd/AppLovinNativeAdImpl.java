// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl (not served here).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl implements AppLovinNativeAd {
}
