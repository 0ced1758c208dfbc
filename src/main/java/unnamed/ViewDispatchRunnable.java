/*
 * Runs one of two view operations when posted: a layout request, or focusing the view and showing
 * the keyboard.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class ViewDispatchRunnable implements Runnable {
    public final View view;
    public final int type;

    @Override
    public final void run() {
        // type 0 only requests layout; any other value calls requestFocusAndShowKeyboard with
        // false as its second argument.
        switch (type) {
            case 0: {
                view.requestLayout();
                break;
            }
            default: {
                ViewUtils.requestFocusAndShowKeyboard(view, false);
            }
        }
    }

    public ViewDispatchRunnable(View view, int i) {
        this.type = i;
        this.view = view;
    }
}
