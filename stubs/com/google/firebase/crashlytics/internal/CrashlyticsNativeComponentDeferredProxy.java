// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy (not served here).
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Provider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashlyticsNativeComponentDeferredProxy {
    /** Native sessions prepared so far, kept in memory (session id, generator, start seconds, data). */
    static final List<Object[]> PREPARED_SESSIONS = new CopyOnWriteArrayList<>();

    volatile Object nativeComponent;

    /** Takes the native component once it is available. */
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.nativeComponent = provider.get();
    }

    /** Prepares a native session once the native component is available. */
    public static void b(String sessionId, String generator, long startedAtSeconds, StaticSessionData data, Provider provider) {
        PREPARED_SESSIONS.add(new Object[] {sessionId, generator, startedAtSeconds, data});
    }
}
