/*
 * Adapts a web-view bridge interface to the WebMessageListener callback, so messages posted from
 * page JavaScript reach the bridge. Each instance is bound to one route: opcode 0 sends every
 * message to onHandleInvocation, and any other value sends it to onHandleCallback.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.JavaScriptReplyProxy;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;

public final class WebMessageBridge implements WebViewCompat.WebMessageListener {
    public final WebViewBridgeInterface bridge;
    public final int opcode;

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxy javaScriptReplyProxyImpl) {
        WebViewBridgeInterface webViewBridgeInterface;
        // All five callback arguments, including the main-frame flag and the reply proxy, are
        // forwarded unchanged.
        switch (this.opcode) {
            case 0: {
                webViewBridgeInterface = this.bridge;
                webViewBridgeInterface.onHandleInvocation(webView, webMessageCompat, uri, z, javaScriptReplyProxyImpl);
                break;
            }
            default: {
                webViewBridgeInterface = this.bridge;
                webViewBridgeInterface.onHandleCallback(webView, webMessageCompat, uri, z, javaScriptReplyProxyImpl);
            }
        }
    }

    public WebMessageBridge(WebViewBridgeInterface webViewBridgeInterface, int i) {
        this.opcode = i;
        this.bridge = webViewBridgeInterface;
    }
}
