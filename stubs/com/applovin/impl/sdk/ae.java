// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.ae (not served here).
package com.applovin.impl.sdk;

import android.webkit.WebView;

import com.applovin.sdk.AppLovinPostbackListener;

public class ae {
    /** A deferred web-view step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(ae target, WebView webView) {
    }

    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void d(ae target, String value) {
    }

    /** Would send a postback; no postbacks are sent here, so the listener is not called. */
    public static void b(ae target, com.applovin.impl.sdk.network.i request, AppLovinPostbackListener listener) {
    }
}
