// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.ui.view.MRAIDAdWidget (not served here).
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public class MRAIDAdWidget {
    public interface OnViewTouchListener {
        boolean onTouch(MotionEvent event);
    }

    /** Hands a touch on the widget to its listener, which says whether it was consumed. */
    public static boolean a(OnViewTouchListener listener, View view, MotionEvent event) {
        return listener.onTouch(event);
    }
}
