/*
 * Click listener that passes its LicensesActivity and the clicked View to LicensesActivity.o for
 * kind 0, or to LicensesActivity.p for every other kind, so one class can back two click actions.
 */
package unnamed;

import android.view.View;

import com.calldorado.ui.settings.LicensesActivity;

public final class LicensesClickListener implements View.OnClickListener {

    public final LicensesActivity activity;

    public LicensesClickListener(LicensesActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LicensesActivity.o(activity, view);
                return;
            default:
                LicensesActivity.p(activity, view);
                return;
        }
    }

    public final int kind;
}
