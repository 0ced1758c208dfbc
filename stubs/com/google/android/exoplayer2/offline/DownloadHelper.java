// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.offline.DownloadHelper (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.offline;

import java.io.IOException;

public final class DownloadHelper {
    private Callback callback;

    /** Tells the callback the helper is prepared; a later preparation error goes to it too. */
    public static void d(DownloadHelper helper, Callback callback) {
        helper.callback = callback;
        callback.onPrepared(helper);
    }

    /** Tells the helper's callback, if it has one yet, that preparation failed. */
    public static void c(DownloadHelper helper, IOException error) {
        if (helper.callback != null) {
            helper.callback.onPrepareError(helper, error);
        }
    }

    public interface Callback {
        void onPrepared(DownloadHelper helper);

        void onPrepareError(DownloadHelper helper, IOException e);
    }
}
