// Stand-in for the Calldorado SDK's minified caller-window controller com.calldorado.ui.wic.Ubh (not served here).
package com.calldorado.ui.wic;

import android.graphics.Bitmap;

/** Holds the caller window's state as its callbacks set it. */
public class Ubh {
    private WicActionButton lastAction;
    private int lastEvent;
    private Bitmap icon;

    /** An action button was clicked. */
    public static void a(Ubh controller, WicActionButton button) {
        controller.lastAction = button;
    }

    /** A window event arrived. */
    public static void b(Ubh controller, int event) {
        controller.lastEvent = event;
    }

    /** The app icon loaded. */
    public static void e(Ubh controller, Bitmap bitmap) {
        controller.icon = bitmap;
    }
}
