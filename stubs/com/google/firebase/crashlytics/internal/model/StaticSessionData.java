// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.model.StaticSessionData (not served here).
package com.google.firebase.crashlytics.internal.model;

public class StaticSessionData {
}
