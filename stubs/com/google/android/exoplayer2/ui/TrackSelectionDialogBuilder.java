// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.ui;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

public final class TrackSelectionDialogBuilder {
    private TrackSelectionDialogBuilder() {
    }

    /** Applies the choice made in the dialog for one renderer to the selector's parameters. */
    public static void b(DefaultTrackSelector selector, DefaultTrackSelector.Parameters parameters, int rendererIndex,
            TrackGroupArray trackGroups, boolean isDisabled, List overrides) {
        SparseBooleanArray disabled = parameters.rendererDisabled.clone();
        disabled.put(rendererIndex, isDisabled);
        SparseArray<List<?>> selectionOverrides = parameters.selectionOverrides.clone();
        selectionOverrides.put(rendererIndex, overrides);
        selector.setParameters(new DefaultTrackSelector.Parameters(disabled, selectionOverrides));
    }

    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, List overrides);
    }
}
