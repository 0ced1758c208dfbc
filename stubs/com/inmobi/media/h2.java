// Stand-in for the InMobi SDK's internal network class com.inmobi.media.h2 (not served here).
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

import java.util.Map;

// No network is reached from the stand-in: requests are not sent, so nothing comes back.
public class h2 {
    public static void a(f2 request, e5 logger) {
    }

    public static void a(String url, Map<?, ?> headers, boolean flag, e5 logger, w1 callback) {
    }

    public static class b {
        public static class a {
            public static void a(a self, f2 request, Handler handler, b owner, WebView webView) {
            }
        }
    }
}
