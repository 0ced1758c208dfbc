// Stand-in for ExoPlayer 2's interface com.google.android.exoplayer2.source.MediaSourceEventListener (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSourceEventListener {
    void onLoadError(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    final class LoadEventInfo {
    }

    final class MediaLoadData {
    }

    final class EventDispatcher {
        /** Tells the listener that a load failed (or was canceled). */
        public static void c(EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo,
                MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            listener.onLoadError(loadEventInfo, mediaLoadData, error, wasCanceled);
        }
    }
}
