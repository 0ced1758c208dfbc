// Stand-in for the Facebook SDK's class com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests (not served here).
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;

public final class AppEventsConversionsAPITransformerWebRequests {
    /** Forwards a request to the Conversions API: the bridge is off here, so nothing is sent. */
    public static void a(GraphRequest request) {
    }
}
