// Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics (not served here).
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    volatile boolean collectionEnabled;

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Reports are kept in memory; nothing is uploaded. */
    final java.util.List<Throwable> recorded = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }
}
