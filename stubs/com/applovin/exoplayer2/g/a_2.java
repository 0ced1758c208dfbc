// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.g.a, named com.applovin.exoplayer2.g.a_2 (not served here).
package com.applovin.exoplayer2.g;

public class a_2 {
}
