// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.utils.f (not served here).
package com.applovin.impl.sdk.utils;

public class f {
    /** Runs the action it was given. */
    public static void a(f target, Runnable action) {
        action.run();
    }
}
