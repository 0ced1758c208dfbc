// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.e.f.d (not served here).
package com.applovin.exoplayer2.e.f;

public class d implements com.applovin.exoplayer2.e.h_2 {
    /** The factory for this format: one extractor of this kind. */
    public static com.applovin.exoplayer2.e.h_2[] a() {
        return new com.applovin.exoplayer2.e.h_2[] {new d()};
    }

    /** Which ID3 frames to keep: none are decoded here. */
    public static boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
