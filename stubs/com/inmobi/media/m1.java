// Stand-in for the InMobi SDK's internal class com.inmobi.media.m1 (not served here).
package com.inmobi.media;

public class m1 {
    // Internal steps of the SDK's own; the stand-in keeps no state for them to work on.
    public static void c(m1 self) {
    }

    public static void d(m1 self) {
    }

    public static void e(m1 self) {
    }

    public static void f(m1 self) {
    }

    public static void g(m1 self) {
    }
}
