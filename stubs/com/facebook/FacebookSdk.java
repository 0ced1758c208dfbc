// Stand-in for the Facebook SDK's class com.facebook.FacebookSdk (not served here).
package com.facebook;

/** The answers of the SDK's feature checks, kept in memory. */
public final class FacebookSdk {
    private static boolean featureA, featureB, featureE, featureG;

    public static synchronized void a(boolean enabled) { featureA = enabled; }
    public static synchronized void b(boolean enabled) { featureB = enabled; }
    public static synchronized void e(boolean enabled) { featureE = enabled; }
    public static synchronized void g(boolean enabled) { featureG = enabled; }
}
