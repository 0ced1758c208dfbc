package com.dordavia.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers: a short toast and the seconds/milliseconds conversions between the player
 * (seconds, float) and the UI (milliseconds, int).
 */
public final class Utils {

    private Utils() {
    }

    public static void autoToastNomal(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static int s2ms(float seconds) {
        return Math.round(seconds * 1000f);
    }

    public static float ms2s(int ms) {
        return ms / 1000f;
    }
}
