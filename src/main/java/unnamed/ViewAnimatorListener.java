/*
 * Forwards each animation frame from a ValueAnimator to one of two static helpers in r0, together
 * with a holder and a view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.g8;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final g8.a_2 holder;
    public final int opcode;
    public final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        g8.a_2 holder;
        // Called once per frame; opcode 0 goes to r0.a and any other value to r0.b, each getting
        // the same holder, view and animator.
        switch (this.opcode) {
            case 0: {
                holder = this.holder;
                com.inmobi.media.r0.a(holder, this.view, valueAnimator);
                break;
            }
            default: {
                holder = this.holder;
                com.inmobi.media.r0.b(holder, this.view, valueAnimator);
            }
        }
    }

    public ViewAnimatorListener(g8.a_2 holder, View view, int i) {
        this.opcode = i;
        this.holder = holder;
        this.view = view;
    }
}
