// Stand-in for the InMobi SDK's internal class com.inmobi.media.j8 (not served here).
package com.inmobi.media;

public class j8 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(Object value, j8 self) {
    }
}
