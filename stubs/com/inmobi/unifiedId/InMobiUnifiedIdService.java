// Stand-in for the InMobi SDK's class com.inmobi.unifiedId.InMobiUnifiedIdService (not served here).
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    /** Hands user data to the id service; the stand-in has no service to send it to. */
    public static void a(InMobiUserDataModel data) {
    }

    /** Fetches the unified ids: no id service is reachable, so it answers with an error. */
    public static void b(InMobiUnifiedIdInterface listener) {
        listener.onFetchCompleted(null, new Error("No unified ids available"));
    }
}
