// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.r (not served here).
package com.applovin.impl.sdk;

import java.util.Map;

public class r {
    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(r target, a_2 request, Map values) {
    }

    public static class a_2 {
    }
}
