// Stand-in for Mintegral's SDK class com.mbridge.msdk.foundation.tools.ae (not served here).
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/** The SDK's log. */
public class ae {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
