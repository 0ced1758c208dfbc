/*
 * Defers one display-listener call for an ad so it can run later on whichever thread or executor
 * receives this Runnable, with the opcode choosing the helper in m that gets the listener and ad.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable {
    public final AppLovinAd ad;
    public final AppLovinAdDisplayListener listener;
    public final int opcode;

    @Override
    public final void run() {
        // Opcode 0 routes to m.F; any other value, such as 1 or -1, falls to the default branch
        // and routes to m.q.
        switch (this.opcode) {
            case 0: {
                com.applovin.impl.sdk.utils.m.F(this.listener, this.ad);
                break;
            }
            default: {
                com.applovin.impl.sdk.utils.m.q(this.listener, this.ad);
            }
        }
    }

    public AdDisplayRunnable(AppLovinAdDisplayListener appLovinAdDisplayListener, AppLovinAd appLovinAd, int i) {
        this.opcode = i;
        this.listener = appLovinAdDisplayListener;
        this.ad = appLovinAd;
    }
}
