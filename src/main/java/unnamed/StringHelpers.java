package unnamed;

import android.util.Log;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** Logs prefix followed by value under tag. */
    public static void logConcat(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }
}
