// Stand-in for the Calldorado SDK's class com.calldorado.util.CustomizationUtil (not served here).
package com.calldorado.util;

import android.content.Context;
import android.graphics.Color;

public final class CustomizationUtil {
    /** Listens to the SDK's material dialogs; the tree only names the type. */
    public interface MaterialDialogListener {
    }

    public static int convertDpToPixel(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, int dp) {
        return convertDpToPixel(dp, context);
    }

    /** Scales the colour's red, green and blue by factor (below 1 darkens), keeping alpha. */
    public static int manipulateColor(int color, float factor) {
        return Color.argb(Color.alpha(color),
                Math.min(Math.round(Color.red(color) * factor), 255),
                Math.min(Math.round(Color.green(color) * factor), 255),
                Math.min(Math.round(Color.blue(color) * factor), 255));
    }
}
