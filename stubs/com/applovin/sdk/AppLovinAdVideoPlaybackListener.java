// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinAdVideoPlaybackListener (not served here).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(AppLovinAd ad);
}
