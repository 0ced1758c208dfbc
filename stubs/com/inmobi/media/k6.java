// Stand-in for the InMobi SDK's internal class com.inmobi.media.k6 (not served here).
package com.inmobi.media;

public class k6 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(k6 self, h9 value) {
    }
}
