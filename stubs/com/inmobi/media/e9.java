// Stand-in for the InMobi SDK's internal class com.inmobi.media.e9 (not served here).
package com.inmobi.media;

public class e9 {
    // Internal steps of the SDK's own; the stand-in keeps no state for them to work on.
    public static void C(e9 self) {
    }

    public static void D(e9 self) {
    }

    public static void z(e9 self) {
    }
}
