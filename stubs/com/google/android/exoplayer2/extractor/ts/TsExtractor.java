// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.extractor.ts.TsExtractor (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.extractor.Extractor;

/** An MPEG-TS extractor; there is no parser behind it here. */
public final class TsExtractor implements Extractor {
    /** The extractors a TS factory makes: one TsExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new TsExtractor()};
    }
}
