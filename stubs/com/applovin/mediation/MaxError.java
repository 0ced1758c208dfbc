// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxError (not served here).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    MaxAdWaterfallInfo getWaterfall();

    int getMediatedNetworkErrorCode();

    String getMediatedNetworkErrorMessage();

    long getRequestLatencyMillis();

    String getAdLoadFailureInfo();
}
