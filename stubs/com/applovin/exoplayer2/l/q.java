// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.l.q (not served here).
package com.applovin.exoplayer2.l;

import android.util.Log;

/** The player's log. */
public class q {
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
