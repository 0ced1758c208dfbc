// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor {
    final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}
