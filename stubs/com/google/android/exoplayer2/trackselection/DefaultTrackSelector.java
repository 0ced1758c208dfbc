// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.trackselection.DefaultTrackSelector (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.List;

public final class DefaultTrackSelector {
    private Parameters parameters = new Parameters(new SparseBooleanArray(), new SparseArray<>());

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /** Which renderers are turned off, and the track overrides chosen per renderer. */
    public static final class Parameters {
        public final SparseBooleanArray rendererDisabled;
        public final SparseArray<List<?>> selectionOverrides;

        public Parameters(SparseBooleanArray rendererDisabled, SparseArray<List<?>> selectionOverrides) {
            this.rendererDisabled = rendererDisabled;
            this.selectionOverrides = selectionOverrides;
        }
    }
}
