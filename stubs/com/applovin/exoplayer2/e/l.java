// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.e.l (not served here).
package com.applovin.exoplayer2.e;

/** Makes the extractors for a media source. */
public interface l {
    h_2[] createExtractors();

    /** The empty factory: no extractors. */
    static h_2[] a() {
        return new h_2[0];
    }
}
