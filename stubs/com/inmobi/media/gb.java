// Stand-in for the InMobi SDK's internal class com.inmobi.media.gb (not served here).
package com.inmobi.media;

public class gb {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(gb self, String value) {
    }
}
