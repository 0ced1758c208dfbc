// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.d.g (not served here).
package com.applovin.impl.sdk.d;

public class g {
    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(g target) {
    }
}
