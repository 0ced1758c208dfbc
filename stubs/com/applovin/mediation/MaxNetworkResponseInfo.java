// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxNetworkResponseInfo (not served here).
package com.applovin.mediation;

import android.os.Bundle;

public interface MaxNetworkResponseInfo {
    AdLoadState getAdLoadState();

    MaxMediatedNetworkInfo getMediatedNetwork();

    Bundle getCredentials();

    boolean isBidding();

    long getLatencyMillis();

    MaxError getError();

    enum AdLoadState {
        AD_LOAD_NOT_ATTEMPTED, AD_LOADED, FAILED_TO_LOAD
    }
}
