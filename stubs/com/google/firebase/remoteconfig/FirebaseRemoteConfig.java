// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served here).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Remote Config with no server: it answers the app's own defaults. A fetch reaches nothing, so
 * fetchAndActivate completes with false and the defaults stay in force.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The tree never initialises a FirebaseApp, so the application Context comes from ActivityThread. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                instance = new FirebaseRemoteConfig((Context) app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application Context for Remote Config", e);
            }
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        b(this, settings);
        return Tasks.forResult(null);
    }

    /** Reads a {@code <defaultsMap><entry><key/><value/></entry></defaultsMap>} XML resource. */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Map<String, String> read = new ConcurrentHashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null, key = null, value = null;
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) { key = null; value = null; }
                    else if ("key".equals(tag)) key = "";
                    else if ("value".equals(tag)) value = "";
                } else if (ev == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) read.put(key, value);
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(read);
        return Tasks.forResult(null);
    }

    /** No server is reached, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase(java.util.Locale.ROOT);
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    /** Continuation of a fetch: passes on nothing to activate. */
    public static Task a(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    /** Applies the settings to the instance. */
    public static Object b(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        config.settings = settings;
        return null;
    }

    /** Continuation of a fetch: passes on nothing to activate. */
    public static Task c(ConfigFetchHandler.FetchResponse response) {
        return Tasks.forResult(null);
    }

    /** Continuation after configs were stored. */
    public static Task e(ConfigContainer container) {
        return Tasks.forResult(null);
    }

    /** Activation after a fetch: nothing was fetched, so nothing is activated. */
    public static Task f(FirebaseRemoteConfig config, Void unused) {
        return Tasks.forResult(false);
    }

    /** Answers the result of the first task once the second has completed (null if the first failed). */
    public static Object h(Task first, Task completed) {
        return first.isSuccessful() ? first.getResult() : null;
    }

    /** Whether the given activation task activated anything. */
    public static Object i(FirebaseRemoteConfig config, Task task) {
        return task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
    }
}
