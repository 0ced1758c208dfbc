// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.e.h, named com.applovin.exoplayer2.e.h_2 (not served here).
package com.applovin.exoplayer2.e;

/** A media container extractor. */
public interface h_2 {
}
