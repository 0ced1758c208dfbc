// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.f (not served here).
package com.applovin.impl.sdk;

public class f {
    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void b(a_2 target, String first, String second) {
    }

    public static class a_2 {
    }
}
