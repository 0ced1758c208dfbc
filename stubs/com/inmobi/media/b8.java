// Stand-in for the InMobi SDK's internal class com.inmobi.media.b8 (not served here).
package com.inmobi.media;

public class b8 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(b8 self, de value) {
    }
}
