// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.l.m (not served here).
package com.applovin.exoplayer2.l;

public class m {
}
