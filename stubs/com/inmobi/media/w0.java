// Stand-in for the InMobi SDK's internal class com.inmobi.media.w0 (not served here).
package com.inmobi.media;

import android.content.Context;

public class w0 {
    public static class c {
        // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
        public static void a(Context context, c self) {
        }
    }
}
