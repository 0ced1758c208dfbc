// Stand-in for the Vungle (Liftoff) SDK's class com.vungle.ads.AnalyticsClient (not served here).
package com.vungle.ads;

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.protos.Sdk;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsClient {
    private static final List<String> errors = new ArrayList<>();

    /** Records an SDK error event; events are kept in memory. */
    public static synchronized void b(Sdk.SDKError.Reason reason, String message, String placementId,
            String creativeId, String eventId) {
        errors.add(reason + ": " + message + " [" + placementId + ", " + creativeId + ", " + eventId + "]");
    }

    /** A flush of the kept events: there is no metrics server here, so they stay in memory. */
    public static void c(VungleThreadPoolExecutor executor) {
    }
}
