// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.ak (not served here).
package com.applovin.exoplayer2;

public class ak {
}
