package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

/**
 * A type of 0 runs BottomAppBar.a; any other value, including a negative one, runs DateSelector.a
 * with the same view.
 */
public final class ViewDispatchRunnable implements Runnable {
    public final View view;
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                BottomAppBar.a(view);
                break;
            }
            default: {
                DateSelector.a(view);
            }
        }
    }

    public ViewDispatchRunnable(View view, int i) {
        this.type = i;
        this.view = view;
    }
}
