// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.e.s (not served here).
package com.applovin.impl.sdk.e;

public class s {
    /** A deferred task step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void c(s task) {
    }
}
