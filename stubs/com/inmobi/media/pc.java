// Stand-in for the InMobi SDK's internal class com.inmobi.media.pc (not served here).
package com.inmobi.media;

import java.util.Map;

public class pc {
    // No network is reached from the stand-in: the request is not sent, so nothing comes back.
    public static void b(String url, Map<?, ?> params, rc callback) {
    }
}
