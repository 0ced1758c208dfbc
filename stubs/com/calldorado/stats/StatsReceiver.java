// Stand-in for the Calldorado SDK's class com.calldorado.stats.StatsReceiver (not served here).
package com.calldorado.stats;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The SDK's stats: kept in memory, one line per stat, nothing is sent. */
public final class StatsReceiver {
    private static final List<String> stats = new ArrayList<>();

    private static synchronized void keep(String stat) {
        stats.add(stat);
    }

    public static void broadCastWaterfallEventProvider(Context context, AdProfileModel model, String event, String zone) {
        keep(event + " zone=" + zone);
    }

    public static void broadCastAdCallbackEventProvider(Context context, AdProfileModel model, String event, String provider, String adUnit, String zone) {
        keep(event + " provider=" + provider + " adunit=" + adUnit + " zone=" + zone);
    }

    public static void broadCastNoShow(Context context, String event) {
        keep(event);
    }

    /** Records the time a call screen was seen and whether the phone was locked. */
    public static void a(Context context, Calendar time, boolean phoneLocked) {
        keep("phone_locked=" + phoneLocked + " at " + time.getTimeInMillis());
    }
}
