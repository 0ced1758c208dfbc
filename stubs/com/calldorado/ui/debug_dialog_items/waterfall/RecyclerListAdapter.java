// Stand-in for the Calldorado SDK's class com.calldorado.ui.debug_dialog_items.waterfall.RecyclerListAdapter (not served here).
package com.calldorado.ui.debug_dialog_items.waterfall;

import android.view.View;

/** The waterfall list of the debug screen. */
public class RecyclerListAdapter {
    private ItemViewHolder selected;

    public static class ItemViewHolder {
    }

    /** A row was clicked: it becomes the selected row. */
    public static void c(RecyclerListAdapter adapter, ItemViewHolder holder, View view) {
        adapter.selected = holder;
    }
}
