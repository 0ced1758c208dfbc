// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence (not served here).
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

/** File-name filters over the report folder. */
public class CrashlyticsReportPersistence {
    /** Accepts event files. */
    public static boolean b(File dir, String name) {
        return name.startsWith("event");
    }

    /** Accepts event files whose write has finished (no trailing underscore). */
    public static boolean d(File dir, String name) {
        return name.startsWith("event") && !name.endsWith("_");
    }
}
