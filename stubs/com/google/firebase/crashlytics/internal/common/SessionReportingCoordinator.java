// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator (not served here).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /** Whether sending the report succeeded. */
    public static Object a(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
