// Stand-in for the InMobi SDK's internal class com.inmobi.media.gd (not served here).
package com.inmobi.media;

public class gd {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(gd self, Object value) {
    }
}
