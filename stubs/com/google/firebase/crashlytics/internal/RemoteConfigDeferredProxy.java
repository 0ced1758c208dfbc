// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy (not served here).
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteConfigDeferredProxy {
    /** Listeners kept in memory for Remote Config updates; no updates come from a server here. */
    static final List<CrashlyticsRemoteConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    /** Registers the listener once Remote Config is available. */
    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
        LISTENERS.add(listener);
    }
}
