// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.upstream.DataSpec (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/** Where to read from: the URI, and the cache key if one was given. */
public final class DataSpec {
    public final Uri uri;
    public final String key;

    public DataSpec(Uri uri, String key) {
        this.uri = uri;
        this.key = key;
    }
}
