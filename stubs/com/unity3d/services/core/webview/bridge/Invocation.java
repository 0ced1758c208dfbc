// Stand-in for the Unity Ads SDK's class com.unity3d.services.core.webview.bridge.Invocation (not served here).
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
