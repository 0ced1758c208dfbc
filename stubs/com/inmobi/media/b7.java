// Stand-in for the InMobi SDK's internal class com.inmobi.media.b7 (not served here).
package com.inmobi.media;

import android.content.Context;

public class b7 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(b7 self, Context context) {
    }
}
