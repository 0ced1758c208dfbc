// Stand-in for the Facebook SDK's class com.facebook.AccessTokenManager (not served here).
package com.facebook;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** Holds no token: every login ends cancelled here, so there is never one to refresh. */
public final class AccessTokenManager {
    /** Refreshes the current token: there is none, so nothing happens. */
    public static void a(AccessTokenManager manager, AccessToken.AccessTokenRefreshCallback callback) {
    }

    /**
     * The permissions response of a refresh: a response here carries no permissions, so the sets
     * stay as they are and the call does not count as succeeded.
     */
    public static void d(AtomicBoolean succeeded, Set granted, Set declined, Set expired, GraphResponse response) {
    }
}
