/*
 * Touch listener that forwards each view and motion event to one of four static methods on the
 * owner type, chosen by mode (0 to b, 1 to d, 2 to c, anything else to a), and returns that
 * method's result as whether the touch was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final com.inmobi.media.r3 owner;
    public TouchDispatcher(com.inmobi.media.r3 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                return com.inmobi.media.r3.b(owner, v, event);
            case 1:
                return com.inmobi.media.r3.d(owner, v, event);
            case 2:
                return com.inmobi.media.r3.c(owner, v, event);
            default:
                return com.inmobi.media.r3.a(owner, v, event);
        }
    }
}
