/*
 * Runs one of five static m1 methods on the stored target, chosen by type: 0 calls f, 1 calls d, 2
 * calls c, 3 calls e, and any other value calls g. Both fields are final, so each instance always
 * makes the same call.
 */
package unnamed;

import com.inmobi.media.m1;

public final class StateRunnable implements Runnable {

    public final int type;

    public final m1 target;

    public StateRunnable(m1 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                m1.f(this.target);
                return;
            case 1:
                m1.d(this.target);
                return;
            case 2:
                m1.c(this.target);
                return;
            case 3:
                m1.e(this.target);
                return;
            default:
                m1.g(this.target);
                return;
        }
    }
}
