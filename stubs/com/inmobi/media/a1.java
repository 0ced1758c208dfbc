// Stand-in for the InMobi SDK's internal class com.inmobi.media.a1 (not served here).
package com.inmobi.media;

public class a1 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void b(g target, String value) {
    }
}
