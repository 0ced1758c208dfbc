// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.trackselection.RandomTrackSelection (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.trackselection;

import java.util.Random;

/** One track of its definition, picked at random. */
public final class RandomTrackSelection implements TrackSelection {
    private final int selectedTrack;

    private RandomTrackSelection(int selectedTrack) {
        this.selectedTrack = selectedTrack;
    }

    public static final class Factory {
        private final Random random = new Random();

        public static TrackSelection a(Factory factory, TrackSelection.Definition definition) {
            int[] tracks = definition.tracks;
            return new RandomTrackSelection(tracks[factory.random.nextInt(tracks.length)]);
        }
    }
}
