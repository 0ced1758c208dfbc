// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.a.b (not served here).
package com.applovin.impl.sdk.a;

import android.webkit.WebView;

public class b {
    /** A deferred web-view step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void b(b target, WebView webView) {
    }

    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void f(b target, String value) {
    }
}
