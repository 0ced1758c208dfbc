/*
 * Click listener bound to one adapter position: onClick forwards the adapter, that position and
 * the clicked view to one of two static SpinnerAdapter methods chosen by type.
 */
package unnamed;

import android.view.View;

import com.calldorado.ui.debug_dialog_items.waterfall.SpinnerAdapter;

public final class SpinnerItemClickListener implements View.OnClickListener {
    // Selects which adapter click handler is invoked.
    public final int type;
    public final SpinnerAdapter adapter;
    public final int position;

    public SpinnerItemClickListener(SpinnerAdapter spinnerAdapter, int position, int type) {
        this.type = type;
        this.adapter = spinnerAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 calls c and any other value calls a; both receive the position fixed at
        // construction, not one read from the view.
        switch (this.type) {
            case 0:
                SpinnerAdapter.c(this.adapter, this.position, view);
                return;
            default:
                SpinnerAdapter.a(this.adapter, this.position, view);
                return;
        }
    }
}
