// Stand-in for ExoPlayer 2's interface com.google.android.exoplayer2.upstream.cache.CacheKeyFactory (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface CacheKeyFactory {
    String buildCacheKey(DataSpec dataSpec);
}
