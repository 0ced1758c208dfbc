// Stand-in for the Calldorado SDK's class com.calldorado.ui.debug_dialog_items.waterfall.SpinnerAdapter (not served here).
package com.calldorado.ui.debug_dialog_items.waterfall;

import android.view.View;

/** The provider picker of the debug waterfall. */
public class SpinnerAdapter {
    private int selected = -1;

    /** A row was clicked: its position becomes the selection. */
    public static void c(SpinnerAdapter adapter, int position, View view) {
        adapter.selected = position;
    }

    /** A row's clear action: nothing is selected. */
    public static void a(SpinnerAdapter adapter, int position, View view) {
        if (adapter.selected == position) adapter.selected = -1;
    }
}
