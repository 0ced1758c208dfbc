// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.trackselection.TrackSelectionUtil (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionUtil {
    private TrackSelectionUtil() {
    }

    public interface AdaptiveTrackSelectionFactory {
        TrackSelection createAdaptiveTrackSelection(TrackSelection.Definition definition);
    }
}
