/*
 * Runs one of three static calls on an a_2 controller, chosen by type: 0 calls a_2.d, 1 calls
 * a_2$f.a, and any other value calls a_2$f.b. Both fields are final, so the choice is fixed at
 * construction.
 */
package unnamed;

import com.inmobi.ads.controllers.a_2$f;

public final class ControllerRunnable implements Runnable {

    public final int type;

    public final com.inmobi.ads.controllers.a_2 controller;

    public ControllerRunnable(com.inmobi.ads.controllers.a_2 controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.inmobi.ads.controllers.a_2.d(this.controller);
                return;
            case 1:
                a_2$f.a(this.controller);
                return;
            default:
                a_2$f.b(this.controller);
                return;
        }
    }
}
