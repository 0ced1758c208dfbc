/*
 * Writes warning messages to the Android log under the tag BelveZaAnim.
 */
package app.belveza.anim;

import android.util.Log;

public class AnimLogger {
    public static void warning(String message) {
        Log.w("BelveZaAnim", message);
    }
}
