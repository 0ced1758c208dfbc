// Stand-in for Google datatransport's com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer (not served here).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    /** Schedules an upload for every stored transport context; no events are stored here, so none. */
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
