// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
        this.userAgent = userAgent;
    }
}
