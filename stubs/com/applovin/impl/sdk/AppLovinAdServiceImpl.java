// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.AppLovinAdServiceImpl (not served here).
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinAdServiceImpl {
    /** A deferred step of showing an ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(AppLovinAdServiceImpl service, com.applovin.impl.adview.activity.b.a_2 presenter) {
    }

    /** Tells the listener the load failed with the error's code. */
    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        listener.failedToReceiveAd(error.getCode());
    }

    /** Hands the loaded ad to the listener. */
    public static void c(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
        listener.adReceived(ad);
    }
}
