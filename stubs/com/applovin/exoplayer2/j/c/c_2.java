// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.j.c.c, named com.applovin.exoplayer2.j.c.c_2 (not served here).
package com.applovin.exoplayer2.j.c;

import android.os.Bundle;

public class c_2 implements com.applovin.exoplayer2.g_2 {
    /** Rebuilds one from a Bundle; it carries no fields, so a fresh one is it. */
    public static com.applovin.exoplayer2.g_2 b(Bundle bundle) {
        return new c_2();
    }
}
