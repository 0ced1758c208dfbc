// Stand-in for the Unity Ads SDK's class com.unity3d.services.ads.token.InMemoryTokenStorage (not served here).
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private static volatile String token;

    /** Keeps the latest token in memory. */
    public static void a(String newToken) {
        token = newToken;
    }
}
