// Stand-in for the Facebook SDK's class com.facebook.appevents.AppEventQueue (not served here).
package com.facebook.appevents;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** App events are kept in memory, per app and token; nothing is sent, so a flush keeps them. */
public final class AppEventQueue {
    private static final Map<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();

    /** Adds an event. */
    public static synchronized void c(AccessTokenAppIdPair key, AppEvent event) {
        List<AppEvent> list = events.get(key);
        if (list == null) events.put(key, list = new ArrayList<>());
        list.add(event);
    }

    /** The answer to a flush request: none is sent from here, so the events stay queued. */
    public static void d(AccessTokenAppIdPair key, GraphRequest request, SessionEventsState state, FlushStatistics statistics, GraphResponse response) {
    }

    /** Flushes the queue: there is no server here, so the events stay in memory. */
    public static void e(FlushReason reason) {
    }

    /** Persists a session's state: the events already live in memory. */
    public static void f(AccessTokenAppIdPair key, SessionEventsState state) {
    }
}
