// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.d.h.a, named com.applovin.exoplayer2.d.h.a_2 (not served here).
package com.applovin.exoplayer2.d.h;

/** A DRM session reference that can be released. */
public interface a_2 {
    void release();

    /** The release of an empty reference: nothing is held, so there is nothing to do. */
    static void a() {
    }
}
