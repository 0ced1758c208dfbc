// Stand-in for the InMobi SDK's internal class com.inmobi.media.v1 (not served here).
package com.inmobi.media;

public class v1 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(v1 self) {
    }
}
