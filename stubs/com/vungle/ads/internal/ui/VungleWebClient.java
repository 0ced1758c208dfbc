// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.ui.VungleWebClient (not served here).
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class VungleWebClient {
    // No ad page is ever loaded, so there is no page state to update.
    public static void b(VungleWebClient client, WebView webView) {
    }
}
