// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.a.a, named com.applovin.exoplayer2.a.a_2 (not served here).
package com.applovin.exoplayer2.a;

/** The analytics collector. Player events are not reported: no listener in this stand-in takes them. */
public class a_2 {
    public static void o(a_2 collector) {
    }

    /**
     * These methods ignore the listener argument b, while in the SDK each calls that listener's
     * callback with the event time and value it is given.
     */
    public static void H(b.a_2 time, com.applovin.exoplayer2.c.e counters, b listener) {
    }

    public static void S(b.a_2 time, com.applovin.exoplayer2.c.e counters, b listener) {
    }

    public static void t(b.a_2 time, com.applovin.exoplayer2.c.e counters, b listener) {
    }

    public static void j0(b.a_2 time, com.applovin.exoplayer2.c.e counters, b listener) {
    }

    public static void v(b.a_2 time, com.applovin.exoplayer2.an.a_2 commands, b listener) {
    }

    public static void g0(b.a_2 time, com.applovin.exoplayer2.ak value, b listener) {
    }

    public static void W(b.a_2 time, com.applovin.exoplayer2.ac value, b listener) {
    }

    public static void d0(b.a_2 time, com.applovin.exoplayer2.g.a_2 value, b listener) {
    }

    public static void k(b.a_2 time, com.applovin.exoplayer2.am value, b listener) {
    }

    public static void w(b.a_2 time, com.applovin.exoplayer2.m.o size, b listener) {
    }

    public static void h0(b.a_2 time, com.applovin.exoplayer2.h.m data, b listener) {
    }

    public static void N(a_2 collector, com.applovin.exoplayer2.an player, b listener, com.applovin.exoplayer2.l.m flags) {
    }

    public static void i0(b listener, com.applovin.exoplayer2.l.m flags) {
    }

    public static void e0(b.a_2 time, com.applovin.exoplayer2.ab value, int reason, b listener) {
    }

    public static void f0(b.a_2 time, int reason, com.applovin.exoplayer2.an.e oldPosition, com.applovin.exoplayer2.an.e newPosition, b listener) {
    }
}
