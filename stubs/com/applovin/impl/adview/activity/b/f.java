// Stand-in for the AppLovin SDK's internal class com.applovin.impl.adview.activity.b.f (not served here).
package com.applovin.impl.adview.activity.b;

public class f extends a_2 {
    /** A deferred step of the full-screen ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void t(f presenter, boolean flag, long delayMillis) {
    }
}
