// Stand-in for the Facebook SDK's class com.facebook.internal.security.OidcSecurityUtil (not served here).
package com.facebook.internal.security;

import java.net.URL;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Ref;

public final class OidcSecurityUtil {
    /**
     * Background fetch of the login key kid from url: no key server is reached from here, so the
     * key stays unset; the thread waiting on condition is woken either way.
     */
    public static void a(URL url, Ref.ObjectRef keyRef, String kid, ReentrantLock lock, Condition condition) {
        lock.lock();
        try {
            condition.signal();
        } finally {
            lock.unlock();
        }
    }
}
