// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.metadata.id3.Id3Decoder (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.metadata.id3;

public final class Id3Decoder {
    private Id3Decoder() {
    }

    /** The predicate that keeps no frame: this stand-in has no ID3 decoder to hand frames to. */
    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
