// Stand-in for Mintegral's SDK class com.mbridge.msdk.c.h (not served here).
package com.mbridge.msdk.c;

import java.util.HashMap;
import java.util.Map;

/** Holds one settings object per app key. */
public class h {
    private final Map<String, g> byAppKey = new HashMap<>();

    public synchronized g b(String appKey) {
        g settings = byAppKey.get(appKey);
        if (settings == null) {
            settings = new g();
            byAppKey.put(appKey, settings);
        }
        return settings;
    }
}
