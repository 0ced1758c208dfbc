package unnamed;

import android.content.SharedPreferences;

public final class ValueHelpers {
    private ValueHelpers() {
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Appends the colour value in hex (the caller's text ends in "#") and returns the text. */
    public static String appendToString(int value, StringBuilder message) {
        return message.append(Integer.toHexString(value)).toString();
    }
}
