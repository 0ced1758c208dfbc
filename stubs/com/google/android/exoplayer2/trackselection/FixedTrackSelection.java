// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.trackselection.FixedTrackSelection (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.trackselection;

/** Always the first track of its definition. */
public final class FixedTrackSelection implements TrackSelection {
    private final int selectedTrack;

    private FixedTrackSelection(int selectedTrack) {
        this.selectedTrack = selectedTrack;
    }

    public static final class Factory {
        public static TrackSelection a(Factory factory, TrackSelection.Definition definition) {
            return new FixedTrackSelection(definition.tracks[0]);
        }
    }
}
