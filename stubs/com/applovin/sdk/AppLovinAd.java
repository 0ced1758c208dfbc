// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinAd (not served here).
package com.applovin.sdk;

public interface AppLovinAd {
}
