/*
 * Asks the input method manager to show the soft keyboard for the stored view when run.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowSoftInputRunnable implements Runnable{
    public final View view;

    @Override
    public final void run() {
        // The service name equals Context.INPUT_METHOD_SERVICE; flags 0 make an explicit request
        // rather than SHOW_IMPLICIT.
        View view = this.view;
        ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
    }

    public ShowSoftInputRunnable(View view) {
        this.view = view;
    }
}
