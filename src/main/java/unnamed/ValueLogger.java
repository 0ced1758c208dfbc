/*
 * Debug-logs message followed by value in decimal under tag.
 */
package unnamed;

import android.util.Log;

public final class ValueLogger {
    private ValueLogger() {
    }

    public static void logValue(String message, int value, String tag) {
        Log.d(tag, message + value);
    }
}
