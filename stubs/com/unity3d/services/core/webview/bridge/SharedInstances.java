// Stand-in for the Unity Ads SDK's class com.unity3d.services.core.webview.bridge.SharedInstances (not served here).
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    // The stand-in runs no ad page, so an invocation has no page callback to answer.
    public static void a(Invocation invocation) {
    }
}
