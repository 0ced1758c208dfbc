/*
 * Static one-line forwards to android.util.Log: d, debug and log write at debug level, verbose at
 * verbose, i and info at info, and warning at warn; no error level is offered.
 */
package unnamed;

import android.util.Log;

/** The SDK glue's logger: each level goes to android.util.Log under the caller's tag. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * The highest level this logger writes.
     */
    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
