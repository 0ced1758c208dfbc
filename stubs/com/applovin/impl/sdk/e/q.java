// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.e.q (not served here).
package com.applovin.impl.sdk.e;

public class q {
    /** Runs the action the task was given. */
    public static void a(q task, Runnable action) {
        action.run();
    }
}
