// Stand-in for the Calldorado SDK's class com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderItemAdapter (not served here).
package com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The reminder list of the caller window. */
public class ReminderItemAdapter {
    private final List<ReminderViewHolder> items = new ArrayList<>();

    public static class ReminderViewHolder {
    }

    /** A reminder row was clicked: nothing to open here. */
    public static void c(ReminderItemAdapter adapter, ReminderViewHolder holder, View view) {
    }

    /** A reminder's delete button: the reminder leaves the list. */
    public static void d(ReminderItemAdapter adapter, ReminderViewHolder holder, View view) {
        adapter.items.remove(holder);
    }
}
