// Stand-in for Firebase Crashlytics' internal interface com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener (not served here).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
