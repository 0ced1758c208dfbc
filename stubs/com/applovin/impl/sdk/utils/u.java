// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.utils.u (not served here).
package com.applovin.impl.sdk.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

public class u {
    /** A deferred step of showing an ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void b(WeakReference reference, com.applovin.impl.sdk.ad.e ad, com.applovin.impl.sdk.n sdk, Context context, boolean flag) {
    }
}
