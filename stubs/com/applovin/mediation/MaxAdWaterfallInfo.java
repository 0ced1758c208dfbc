// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAdWaterfallInfo (not served here).
package com.applovin.mediation;

import java.util.List;

public interface MaxAdWaterfallInfo {
    MaxAd getLoadedAd();

    String getName();

    String getTestName();

    List<MaxNetworkResponseInfo> getNetworkResponses();

    long getLatencyMillis();
}
