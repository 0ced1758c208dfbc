/*
 * Runnable that invokes one of seven static methods of DTBAdMRAIDBannerController on the stored
 * controller, with the final kind choosing which, so one class can stand for seven actions
 * wherever a Runnable is expected.
 */
package unnamed;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

public final class DtbBannerTask implements Runnable {

    public final DTBAdMRAIDBannerController controller;

    public DtbBannerTask(DTBAdMRAIDBannerController controller, int i) {
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DTBAdMRAIDBannerController.n(controller);
                return;
            case 1:
                DTBAdMRAIDBannerController.p(controller);
                return;
            case 2:
                DTBAdMRAIDBannerController.o(controller);
                return;
            case 3:
                DTBAdMRAIDBannerController.i(controller);
                return;
            case 4:
                DTBAdMRAIDBannerController.l(controller);
                return;
            case 5:
                DTBAdMRAIDBannerController.s(controller);
                return;
            // Kinds 0 through 5 map in order to n, p, o, i, l and s; kind 6 and any value outside
            // 0–5, including negatives, fall through to h.
            default:
                DTBAdMRAIDBannerController.h(controller);
                return;
        }
    }

    public final int kind;
}
