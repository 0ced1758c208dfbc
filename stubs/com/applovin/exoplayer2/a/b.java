// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.a.b (not served here).
package com.applovin.exoplayer2.a;

public interface b {
    final class a_2 {
    }
}
