// Stand-in for the InMobi SDK's internal class com.inmobi.media.o8 (not served here).
package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

// No ad is ever filled, so there is no ad view to lay out or click through.
public class o8 {
    public static void a(o8 self, c8 item, View view) {
    }

    public static void a(o8 self, w8 item, ViewGroup parent) {
    }
}
