// Stand-in for ExoPlayer 2's interface com.google.android.exoplayer2.video.VideoRendererEventListener (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;

public interface VideoRendererEventListener {
    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoInputFormatChanged(Format format);

    void onRenderedFirstFrame(Surface surface);

    /** Hands video renderer events to one listener. */
    final class EventDispatcher {
        private final VideoRendererEventListener listener;

        /**
         * Events go straight to the listener on the caller's thread, whereas ExoPlayer's
         * dispatcher posts them through a handler and skips a null listener.
         */
        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }

        public static void a(EventDispatcher dispatcher, Format format) {
            dispatcher.listener.onVideoInputFormatChanged(format);
        }

        public static void d(EventDispatcher dispatcher, String decoderName, long initializedTimestampMs,
                long initializationDurationMs) {
            dispatcher.listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        public static void e(EventDispatcher dispatcher, Surface surface) {
            dispatcher.listener.onRenderedFirstFrame(surface);
        }
    }
}
