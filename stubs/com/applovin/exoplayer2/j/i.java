// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.j.i (not served here).
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public class i implements com.applovin.exoplayer2.g_2 {
    /** Rebuilds one from a Bundle; it carries no fields, so a fresh one is it. */
    public static com.applovin.exoplayer2.g_2 a(Bundle bundle) {
        return new i();
    }
}
