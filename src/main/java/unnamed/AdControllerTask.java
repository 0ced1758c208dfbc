/*
 * Runnable that hands a com.inmobi.ads.controllers.c controller and an AdMetaInfo to one of two
 * static methods on that class, so the pair can be passed to anything that runs Runnables.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdControllerTask implements Runnable {

    public final AdMetaInfo adMetaInfo;
    public final com.inmobi.ads.controllers.c controller;

    public AdControllerTask(com.inmobi.ads.controllers.c controller, AdMetaInfo adMetaInfo, int i) {
        this.kind = i;
        this.controller = controller;
        this.adMetaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.inmobi.ads.controllers.c.z(controller, adMetaInfo);
                return;
            // Any kind other than 0 takes this branch, so values above 1 or below 0 reach A
            // instead of failing.
            default:
                com.inmobi.ads.controllers.c.A(controller, adMetaInfo);
                return;
        }
    }

    public final int kind;
}
