// Stand-in for the InMobi SDK's internal class com.inmobi.media.ld (not served here).
package com.inmobi.media;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

import org.json.JSONObject;

public class ld {
    /** Hands a unified-id fetch result to its listener. */
    public static void b(InMobiUnifiedIdInterface listener, JSONObject response, Error error) {
        listener.onFetchCompleted(response, error);
    }
}
