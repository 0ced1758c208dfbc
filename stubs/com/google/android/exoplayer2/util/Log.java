// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.util.Log (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
