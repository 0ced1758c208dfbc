// Stand-in for the InMobi SDK's internal class com.inmobi.media.g6 (not served here).
package com.inmobi.media;

public class g6 {
    // Internal steps of the SDK's own; the stand-in keeps no state for them to work on.
    public static void a(g6 self) {
    }

    public static void b(g6 self) {
    }

    public static void c(g6 self) {
    }

    public static void a(g6 self, boolean flag, String value) {
    }

    public static void b(g6 self, boolean flag, String value) {
    }
}
