// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.upstream.cache.CacheUtil (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class CacheUtil {
    private CacheUtil() {
    }

    /** The default cache key: the spec's own key, else its URI. */
    public static String a(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}
