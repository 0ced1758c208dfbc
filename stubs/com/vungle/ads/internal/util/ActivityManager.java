// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.util.ActivityManager (not served here).
package com.vungle.ads.internal.util;

public class ActivityManager {
    // The stand-in follows no activities, so this step has no state to update.
    public static void a(ActivityManager manager) {
    }
}
