// Stand-in for the Facebook SDK's class com.facebook.internal.WebDialog (not served here).
package com.facebook.internal;

import android.view.MotionEvent;
import android.view.View;

public class WebDialog {
    /** A touch on the dialog's web view gives it focus, so its fields take input; the touch goes on. */
    public static boolean c(MotionEvent event, View view) {
        if (!view.hasFocus()) view.requestFocus();
        return false;
    }
}
