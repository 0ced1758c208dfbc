// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.g.e.g (not served here).
package com.applovin.exoplayer2.g.e;

/** The ID3 decoder. */
public class g {
    /** Which ID3 frames to keep: none are decoded here. */
    public static boolean d(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
