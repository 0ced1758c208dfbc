// Stand-in for the Unity Ads SDK's interface com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker (not served here).
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
