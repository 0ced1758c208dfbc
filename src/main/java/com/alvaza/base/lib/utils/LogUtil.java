/*
 * Thin wrappers over android.util.Log at four levels; each passes the message through
 * String.valueOf, so a null message logs as the text "null".
 */
package com.alvaza.base.lib.utils;

import android.util.Log;

/** The engine's log: android.util.Log under the caller's tag ("AlvaZa" when none is given). */
public final class LogUtil {
    private static final String DEFAULT_TAG = "AlvaZa";

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * Logs under the fixed default tag.
     */
    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
