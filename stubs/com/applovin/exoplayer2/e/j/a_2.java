// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.e.j.a, named com.applovin.exoplayer2.e.j.a_2 (not served here).
package com.applovin.exoplayer2.e.j;

public class a_2 implements com.applovin.exoplayer2.e.h_2 {
    /** The factory for this format: one extractor of this kind. */
    public static com.applovin.exoplayer2.e.h_2[] a() {
        return new com.applovin.exoplayer2.e.h_2[] {new a_2()};
    }
}
