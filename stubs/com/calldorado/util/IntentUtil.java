// Stand-in for the Calldorado SDK's class com.calldorado.util.IntentUtil (not served here).
package com.calldorado.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class IntentUtil {
    public enum EXTERNAL_BROADCAST_TYPE { crashlytics }

    private static final List<String> events = new ArrayList<>();

    /** No Firebase is linked to the SDK here, so the event is kept in memory. */
    public static synchronized void sendFirebaseEventIfPossible(Context context, String event, EXTERNAL_BROADCAST_TYPE type, String detail) {
        events.add(type + ":" + event + ":" + detail);
    }
}
