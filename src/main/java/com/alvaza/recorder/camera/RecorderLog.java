/*
 * Writes messages at info level, and exceptions with their stack trace at error level, under one
 * shared Android log tag.
 */
package com.alvaza.recorder.camera;

import android.util.Log;

/** The recorder's log. */
public final class RecorderLog {
    private static final String TAG = "RecorderCore";

    private RecorderLog() {
    }

    public static void logMessage(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
