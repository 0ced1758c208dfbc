// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.g, named com.applovin.exoplayer2.g_2 (not served here).
package com.applovin.exoplayer2;

import android.os.Bundle;

/** Something that can be rebuilt from a Bundle. */
public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
