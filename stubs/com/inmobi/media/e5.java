// Stand-in for the InMobi SDK's internal logger com.inmobi.media.e5 (not served here).
package com.inmobi.media;

import android.util.Log;

public class e5 {
    public void b(String tag, String message) {
        Log.i(tag, message);
    }

    public void c(String tag, String message) {
        Log.e(tag, message);
    }
}
