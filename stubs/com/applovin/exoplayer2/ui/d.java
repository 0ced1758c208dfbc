// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.ui.d (not served here).
package com.applovin.exoplayer2.ui;

/** A view of the player's UI; inert here. */
public class d {
    /** A deferred step of the view; nothing is played here. */
    public static void a(d view) {
    }
}
