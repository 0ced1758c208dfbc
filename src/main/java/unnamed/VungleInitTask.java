/*
 * Runnable that calls one of two static VungleInitializer methods with a stored listener and
 * initializer. Which constructor built it decides the target. Both calls pass the listener first.
 */
package unnamed;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.internal.VungleInitializer;

public final class VungleInitTask implements Runnable {
    public final int mode;
    public final InitializationListener listener;
    public final VungleInitializer initializer;

    /**
     * Listener-first construction sets mode 1, so run calls c. The initializer-first constructor
     * below sets mode 0, so run calls b.
     */
    public VungleInitTask(InitializationListener listener, VungleInitializer initializer) {
        this.mode = 1;
        this.listener = listener;
        this.initializer = initializer;
    }

    public VungleInitTask(VungleInitializer initializer, InitializationListener listener) {
        this.mode = 0;
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VungleInitializer.b(this.listener, this.initializer);
                return;
            default:
                VungleInitializer.c(this.listener, this.initializer);
                return;
        }
    }
}
