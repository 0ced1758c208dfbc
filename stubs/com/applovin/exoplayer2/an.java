// Stand-in for the player bundled in the AppLovin SDK, class com.applovin.exoplayer2.an (not served here).
package com.applovin.exoplayer2;

public interface an {
    final class a_2 {
    }

    final class e {
    }
}
