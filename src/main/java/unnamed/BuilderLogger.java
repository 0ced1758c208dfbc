package unnamed;

import android.util.Log;

public final class BuilderLogger {
    private BuilderLogger() {
    }

    /** Appends value to the builder and logs the result under tag. */
    public static void appendAndLog(StringBuilder message, int value, String tag) {
        Log.d(tag, message.append(value).toString());
    }
}
