// Stand-in for the InMobi SDK's internal class com.inmobi.media.s0 (not served here).
package com.inmobi.media;

import android.app.ApplicationExitInfo;

public class s0 {
    // Internal steps of the SDK's own; the stand-in keeps no state for them to work on.
    public static void a(s0 self) {
    }

    public static void a(s0 self, ApplicationExitInfo exitInfo) {
    }
}
