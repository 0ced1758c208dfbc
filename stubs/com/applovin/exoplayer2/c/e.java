// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.c.e (not served here).
package com.applovin.exoplayer2.c;

public class e {
}
