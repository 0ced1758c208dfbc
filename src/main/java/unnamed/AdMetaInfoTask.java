/*
 * Runnable that passes a stored controller and AdMetaInfo to one of two static methods on the
 * controller's class when run.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class AdMetaInfoTask implements Runnable {
    public final com.inmobi.ads.controllers.b controller;
    public final AdMetaInfo adMetaInfo;
    /**
     * Only 0 selects a; every other value, including negatives, takes the default branch and calls
     * b.
     */
    public final int mode;

    public AdMetaInfoTask(com.inmobi.ads.controllers.b ref, AdMetaInfo obj, int type) {
        this.mode = type;
        this.controller = ref;
        this.adMetaInfo = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.inmobi.ads.controllers.b.a(this.controller, this.adMetaInfo);
                return;
            default:
                com.inmobi.ads.controllers.b.b(this.controller, this.adMetaInfo);
                return;
        }
    }
}
