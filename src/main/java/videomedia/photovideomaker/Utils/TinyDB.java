/*
 * Wraps the default SharedPreferences. getInstance creates one shared instance from the first
 * context it receives and returns that same instance on later calls, whatever context is passed.
 * Writes use apply, so they update memory at once and reach disk asynchronously. Reading a missing
 * key gives false or 0.
 */
package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class TinyDB {
    public SharedPreferences prefs;
    public static TinyDB instance;

    public TinyDB(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static TinyDB getInstance(Context context) {
        return instance != null ? instance : (instance = new TinyDB(context));
    }

    public final void putBoolean2(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final void putInt2(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public final boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public final int getInt(String key) {
        return this.prefs.getInt(key, 0);
    }
}
