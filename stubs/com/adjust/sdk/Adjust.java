// Stand-in for the Adjust SDK's com.adjust.sdk.Adjust (not served here).
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps tracked events in memory, in order, for the app to read. */
public class Adjust {
    public static final List<AdjustEvent> TRACKED_EVENTS = new CopyOnWriteArrayList<>();

    public static void trackEvent(AdjustEvent event) {
        TRACKED_EVENTS.add(event);
    }
}
