// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAd (not served here).
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Declares fewer getters than the public MaxAd interface, which also has getPlacement.
 */
public interface MaxAd {
    MaxNativeAd getNativeAd();

    String getNetworkName();

    MaxAdWaterfallInfo getWaterfall();

    MaxAdFormat getFormat();

    AppLovinSdkUtils.Size getSize();

    String getAdUnitId();

    String getNetworkPlacement();

    long getRequestLatencyMillis();

    String getCreativeId();

    String getAdReviewCreativeId();

    double getRevenue();

    String getRevenuePrecision();

    String getDspName();
}
