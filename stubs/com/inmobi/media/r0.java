// Stand-in for the InMobi SDK's internal class com.inmobi.media.r0 (not served here).
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

// No ad is ever filled, so there is no ad animation to drive.
public class r0 {
    public static void a(g8.a_2 holder, View view, ValueAnimator animator) {
    }

    public static void b(g8.a_2 holder, View view, ValueAnimator animator) {
    }
}
