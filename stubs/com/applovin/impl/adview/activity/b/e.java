// Stand-in for the AppLovin SDK's internal class com.applovin.impl.adview.activity.b.e (not served here).
package com.applovin.impl.adview.activity.b;

public class e extends a_2 {
    /** A deferred step of the full-screen ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void o(e presenter) {
    }

    /** A deferred step of the full-screen ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void p(e presenter) {
    }

    /** A deferred step of the full-screen ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void n(e presenter) {
    }

    /** A deferred step of the full-screen ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void k(e presenter) {
    }

    /** A deferred step of the full-screen ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void q(e presenter) {
    }

    /** A deferred step of the full-screen ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void r(e presenter, boolean flag, long delayMillis) {
    }

    /** A step of the full-screen ad; no ad is ever shown here, so there is nothing to do. */
    public void tj() {
    }

    /** A step of the full-screen ad; no ad is ever shown here, so there is nothing to do. */
    public void te() {
    }
}
