// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.nativeAds.a.c (not served here).
package com.applovin.impl.mediation.nativeAds.a;

public class c {
    /** A deferred step of a native ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(c target) {
    }

    /** Lets the drawing go ahead: no native ad is ever tracked here. */
    public static boolean b(c target) {
        return true;
    }
}
