/*
 * Defers a call on an InMobi controller with a map, choosing between two of its static methods by
 * opcode.
 */
package unnamed;

import java.util.Map;

public final class ControllerMapRunnable implements Runnable {
    public final com.inmobi.ads.controllers.e controller;
    public final Map map;
    public final int opcode;

    @Override
    public final void run() {
        // 0 calls e.s; any other value calls e.r, both with the same controller and map.
        switch (this.opcode) {
            case 0: {
                com.inmobi.ads.controllers.e.s(this.controller, this.map);
                break;
            }
            default: {
                com.inmobi.ads.controllers.e.r(this.controller, this.map);
            }
        }
    }

    public ControllerMapRunnable(com.inmobi.ads.controllers.e controller, Map map, int i) {
        this.opcode = i;
        this.controller = controller;
        this.map = map;
    }
}
