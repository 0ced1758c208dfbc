// Stand-in for the InMobi SDK's internal class com.inmobi.media.v7 (not served here).
package com.inmobi.media;

public class v7 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(z1 value, v7 self) {
    }
}
