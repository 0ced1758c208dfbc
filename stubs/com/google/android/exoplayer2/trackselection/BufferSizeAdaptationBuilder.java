// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.trackselection.BufferSizeAdaptationBuilder (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

public final class BufferSizeAdaptationBuilder {
    private BufferSizeAdaptationBuilder() {
    }

    public interface DynamicFormatFilter {
        boolean isFormatAllowed(Format format, int trackBitrate, boolean isInitialSelection);

        /** The default filter: every format is allowed. */
        static boolean a(Format format, int trackBitrate, boolean isInitialSelection) {
            return true;
        }
    }
}
