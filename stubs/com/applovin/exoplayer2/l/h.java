// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.l.h (not served here).
package com.applovin.exoplayer2.l;

public interface h {
    void accept(Object value);
}
