package com.dordavia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in SharedPreferences. The reward keys come in pairs per feature:
 * "rewarded_showed_<feature>" (a reward was earned) and "rewarded_TIME_<feature>" (its expiry,
 * epoch milliseconds).
 */
public final class AppConfiguration {
    private static final String PREFS = "app_configuration";
    private static Context appContext;

    private AppConfiguration() {
    }

    /**
     * The running application. No caller hands one in, so it is taken from the process's
     * ActivityThread once and kept.
     */
    static synchronized Context appContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application context", e);
            }
            if (appContext == null) {
                throw new IllegalStateException("No application context");
            }
        }
        return appContext;
    }

    private static SharedPreferences prefs() {
        return appContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isRewardedShown(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void setIsRewardedShowed(String key, boolean shown) {
        prefs().edit().putBoolean(key, shown).apply();
    }

    public static void setRewardedTime(String key, long expiry) {
        prefs().edit().putLong(key, expiry).apply();
    }

    /** 0 when no expiry was stored. */
    public static long getRewardedTime(String key) {
        return prefs().getLong(key, 0L);
    }
}
