// Stand-in for the InMobi SDK's internal class com.inmobi.media.n4 (not served here).
package com.inmobi.media;

public class n4 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(n4 self) {
    }
}
