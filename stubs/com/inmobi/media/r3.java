// Stand-in for the InMobi SDK's internal class com.inmobi.media.r3 (not served here).
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

// No ad is ever filled, so a touch on the view is left to the view itself (not consumed).
public class r3 {
    public static boolean a(r3 self, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(r3 self, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(r3 self, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(r3 self, View view, MotionEvent event) {
        return false;
    }
}
