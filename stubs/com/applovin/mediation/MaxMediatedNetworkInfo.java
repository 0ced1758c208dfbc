// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxMediatedNetworkInfo (not served here).
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
    String getName();

    String getAdapterClassName();

    String getAdapterVersion();

    String getSdkVersion();
}
