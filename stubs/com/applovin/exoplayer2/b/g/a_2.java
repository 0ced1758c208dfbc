// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.b.g.a, named com.applovin.exoplayer2.b.g.a_2 (not served here).
package com.applovin.exoplayer2.b.g;

/** The audio renderer's event dispatcher. Player events are not reported: no listener in this stand-in takes them. */
public class a_2 {
    public static void a(a_2 dispatcher, Exception error) {
    }

    public static void d(a_2 dispatcher, Exception error) {
    }

    public static void f(a_2 dispatcher, com.applovin.exoplayer2.c.e counters) {
    }

    public static void i(a_2 dispatcher, com.applovin.exoplayer2.c.e counters) {
    }

    public static void g(a_2 dispatcher, int code, long positionUs, long durationUs) {
    }

    public static void j(a_2 dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }
}
