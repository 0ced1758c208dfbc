package unnamed;

import android.content.Context;
import android.util.Log;

/** Debug trace of ad loader events: "event: message" under tag. */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void log(Context context, String tag, String event, String message) {
        Log.d(tag, event + ": " + message);
    }
}
