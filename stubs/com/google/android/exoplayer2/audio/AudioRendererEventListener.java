// Stand-in for ExoPlayer 2's interface com.google.android.exoplayer2.audio.AudioRendererEventListener (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;

public interface AudioRendererEventListener {
    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioInputFormatChanged(Format format);

    void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    /** Hands audio renderer events to one listener. */
    final class EventDispatcher {
        private final AudioRendererEventListener listener;

        /**
         * Calls go straight to the listener on the caller's thread, whereas ExoPlayer's dispatcher
         * posts them through a handler and skips a null listener.
         */
        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void a(EventDispatcher dispatcher, Format format) {
            dispatcher.listener.onAudioInputFormatChanged(format);
        }

        public static void b(EventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            dispatcher.listener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }

        public static void d(EventDispatcher dispatcher, String decoderName, long initializedTimestampMs,
                long initializationDurationMs) {
            dispatcher.listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }
}
