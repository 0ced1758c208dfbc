// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.t (not served here).
package com.applovin.impl.sdk;

import android.content.Context;

public class t {
    /** A deferred step of showing an ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(t target, com.applovin.impl.sdk.ad.e ad, Context context) {
    }

    /** A deferred step of showing an ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void b(t target, com.applovin.impl.sdk.ad.e ad, Context context) {
    }
}
