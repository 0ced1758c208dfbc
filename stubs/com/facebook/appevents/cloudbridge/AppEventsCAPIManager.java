// Stand-in for the Facebook SDK's class com.facebook.appevents.cloudbridge.AppEventsCAPIManager (not served here).
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphResponse;

public final class AppEventsCAPIManager {
    /** The Conversions API settings response: it carries none here, so the bridge stays off. */
    public static void a(GraphResponse response) {
    }
}
