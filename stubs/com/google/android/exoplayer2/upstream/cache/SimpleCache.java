// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.upstream.cache.SimpleCache (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/** A cache folder and its evictor; nothing is written to it, as nothing is played here. */
public final class SimpleCache {
    private final File cacheDir;
    private final LeastRecentlyUsedCacheEvictor evictor;

    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
    }
}
