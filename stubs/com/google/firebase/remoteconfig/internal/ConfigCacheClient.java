// Stand-in for Firebase Remote Config's internal class com.google.firebase.remoteconfig.internal.ConfigCacheClient (not served here).
package com.google.firebase.remoteconfig.internal;

/** Keeps the configs in memory. */
public class ConfigCacheClient {
    private volatile ConfigContainer cached;

    /** Stores the container. */
    public static Object a(ConfigCacheClient client, ConfigContainer container) {
        client.cached = container;
        return null;
    }
}
