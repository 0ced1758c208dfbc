// Stand-in for the Calldorado SDK's class com.calldorado.util.DeviceUtil (not served here).
package com.calldorado.util;

import android.content.Context;

public final class DeviceUtil {
    /** The system's status bar height in pixels, or 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
