/*
 * Writes warning messages to the Android log under the tag AnimCore.
 */
package app.animation.core;

import android.util.Log;

public class Logger {
    public static void warning(String message) {
        Log.w("AnimCore", message);
    }
}
