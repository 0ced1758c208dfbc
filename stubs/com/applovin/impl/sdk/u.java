// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.u (not served here).
package com.applovin.impl.sdk;

public class u {
    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(u target, Long value) {
    }

    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void b(u target, Long value, Object extra) {
    }
}
