// Stand-in for the InMobi SDK's internal class com.inmobi.media.n6 (not served here).
package com.inmobi.media;

public class n6 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(n6 self, b2 error) {
    }
}
