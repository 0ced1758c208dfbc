// Stand-in for the InMobi SDK's internal class com.inmobi.media.l9 (not served here).
package com.inmobi.media;

public class l9 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(b9 first, c9 second) {
    }
}
