// Stand-in for the InMobi SDK's internal class com.inmobi.media.p3 (not served here).
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public class p3 {
    // An internal step of the SDK's own; the stand-in keeps no state for it to work on.
    public static void a(WindowInsets insets, Context context) {
    }
}
