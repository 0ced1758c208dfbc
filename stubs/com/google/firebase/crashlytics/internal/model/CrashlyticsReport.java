// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.model.CrashlyticsReport (not served here).
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
}
