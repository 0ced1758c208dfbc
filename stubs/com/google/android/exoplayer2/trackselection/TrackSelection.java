// Stand-in for ExoPlayer 2's interface com.google.android.exoplayer2.trackselection.TrackSelection (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    /** The tracks (indices into one track group) a selection may choose from. */
    final class Definition {
        public final int[] tracks;

        public Definition(int... tracks) {
            this.tracks = tracks;
        }
    }
}
