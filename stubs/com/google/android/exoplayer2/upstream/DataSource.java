// Stand-in for ExoPlayer 2's interface com.google.android.exoplayer2.upstream.DataSource (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
