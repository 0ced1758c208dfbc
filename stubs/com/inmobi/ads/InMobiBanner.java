// Stand-in for the InMobi SDK's class com.inmobi.ads.InMobiBanner (not served here).
package com.inmobi.ads;

import kotlin.jvm.functions.Function0;

public class InMobiBanner {
    /** A step the banner posted for later: runs it. */
    public static void a(InMobiBanner banner, Function0<?> step) {
        step.invoke();
    }
}
