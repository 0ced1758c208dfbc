// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.ad, named com.applovin.impl.sdk.ad_2 (not served here).
package com.applovin.impl.sdk;

import java.lang.ref.WeakReference;

public class ad_2 {
    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void b(ad_2 target, WeakReference reference) {
    }
}
