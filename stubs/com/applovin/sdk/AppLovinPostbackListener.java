// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinPostbackListener (not served here).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String url);
}
