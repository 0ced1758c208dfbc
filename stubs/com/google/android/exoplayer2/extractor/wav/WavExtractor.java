// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.extractor.wav.WavExtractor (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.extractor.wav;

import com.google.android.exoplayer2.extractor.Extractor;

/** A WAV extractor; there is no parser behind it here. */
public final class WavExtractor implements Extractor {
    /** The extractors a WAV factory makes: one WavExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new WavExtractor()};
    }
}
