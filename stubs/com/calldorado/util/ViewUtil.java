// Stand-in for the Calldorado SDK's class com.calldorado.util.ViewUtil (not served here).
package com.calldorado.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewUtil {
    public static void setId(View view) {
        view.setId(View.generateViewId());
    }

    public static void changeDrawableColor(Drawable drawable, int color) {
        if (drawable != null) drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
