// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.m.a.i (not served here).
package com.applovin.exoplayer2.m.a;

/** A renderer of 360-degree video; inert here. */
public class i {
    /** A deferred step of the renderer; nothing is rendered here. */
    public static void a(i renderer) {
    }
}
