// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.e.f (not served here).
package com.applovin.impl.sdk.e;

public class f {
    /** A deferred task step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(f task) {
    }
}
