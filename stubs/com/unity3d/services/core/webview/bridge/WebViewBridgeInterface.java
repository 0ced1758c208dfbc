// Stand-in for the Unity Ads SDK's class com.unity3d.services.core.webview.bridge.WebViewBridgeInterface (not served here).
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

// The stand-in runs no ad page, so no page message has a native call behind it.
public class WebViewBridgeInterface {
    public void onHandleInvocation(WebView webView, WebMessageCompat message, Uri sourceOrigin,
            boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
    }

    public void onHandleCallback(WebView webView, WebMessageCompat message, Uri sourceOrigin,
            boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
    }
}
