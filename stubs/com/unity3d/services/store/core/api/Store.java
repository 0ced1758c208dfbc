// Stand-in for the Unity Ads SDK's class com.unity3d.services.store.core.api.Store (not served here).
package com.unity3d.services.store.core.api;

public final class Store {
    // The stand-in has no store bridge, so this store event has nowhere to go.
    public static void a(Integer operationId, String result) {
    }
}
