/*
 * Forwards a click on a reminder row to the adapter's static handlers, together with the row's
 * view holder and the clicked view. caseId 0 calls c and any other value calls d, so the caller
 * picks the handler through the number it passes.
 */
package unnamed;

import android.view.View;

import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderItemAdapter;

public final class ReminderClickListener implements View.OnClickListener {
    public final int caseId;
    public final ReminderItemAdapter adapter;
    public final ReminderItemAdapter.ReminderViewHolder holder;

    public ReminderClickListener(ReminderItemAdapter reminderItemAdapter, ReminderItemAdapter.ReminderViewHolder reminderViewHolder, int i) {
        this.caseId = i;
        this.adapter = reminderItemAdapter;
        this.holder = reminderViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ReminderItemAdapter.c(this.adapter, this.holder, view);
                return;
            default:
                ReminderItemAdapter.d(this.adapter, this.holder, view);
                return;
        }
    }
}
