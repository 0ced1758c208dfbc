package unnamed;

import android.util.Log;

public final class TextHelpers {
    private TextHelpers() {
    }

    /** Appends value to the builder and logs the result under tag. */
    public static void appendAndLog(StringBuilder message, String value, String tag) {
        Log.d(tag, message.append(value).toString());
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
