// Stand-in for the AppLovin SDK's internal class com.applovin.impl.adview.b (not served here).
package com.applovin.impl.adview;

public class b {
    /** A deferred step of the SDK's ad view; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void r(b target) {
    }

    /** A deferred step of the SDK's ad view; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void t(b target) {
    }

    /** A deferred step of the SDK's ad view; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void l(b target) {
    }

    /** A deferred step of the SDK's ad view; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void s(b target) {
    }

    /** A deferred step of the SDK's ad view; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void w(b target) {
    }

    /** A deferred step of the SDK's ad view; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void p(b target) {
    }
}
