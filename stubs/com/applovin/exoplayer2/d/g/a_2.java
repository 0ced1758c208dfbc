// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.d.g.a, named com.applovin.exoplayer2.d.g.a_2 (not served here).
package com.applovin.exoplayer2.d.g;

/** The DRM session's event dispatcher. Player events are not reported: no listener in this stand-in takes them. */
public class a_2 {
    public void hI() {
    }

    public void hG() {
    }

    public void hH() {
    }
}
