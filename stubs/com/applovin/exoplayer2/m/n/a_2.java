// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.m.n.a, named com.applovin.exoplayer2.m.n.a_2 (not served here).
package com.applovin.exoplayer2.m.n;

/** The video renderer's event dispatcher. Player events are not reported: no listener in this stand-in takes them. */
public class a_2 {
    public static void e(a_2 dispatcher, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }
}
