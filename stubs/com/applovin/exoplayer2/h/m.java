// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.h.m (not served here).
package com.applovin.exoplayer2.h;

public class m {
}
