/*
 * Holds a flag, a listener and an ad, so that a single listener callback can be put off and then
 * run by whatever executes this Runnable.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

/**
 * Runs one of several MaxAdListener callbacks, selected by mode.
 */
public final class MaxAdEventRunner implements Runnable {

    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;
    public final int mode;

    public MaxAdEventRunner(boolean flag, MaxAdListener listener, MaxAd ad, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {

        // Modes 0 to 6 each call a different static helper on m with the three stored values
        // unchanged, and any other mode, negatives included, falls through to x; for example, mode
        // 4 calls v.
        switch (mode) {
            case 0:
                com.applovin.impl.sdk.utils.m.i(flag, listener, ad);
            break;
            case 1:
                com.applovin.impl.sdk.utils.m.P(flag, listener, ad);
            break;
            case 2:
                com.applovin.impl.sdk.utils.m.m(flag, listener, ad);
            break;
            case 3:
                com.applovin.impl.sdk.utils.m.I(flag, listener, ad);
            break;
            case 4:
                com.applovin.impl.sdk.utils.m.v(flag, listener, ad);
            break;
            case 5:
                com.applovin.impl.sdk.utils.m.L(flag, listener, ad);
            break;
            case 6:
                com.applovin.impl.sdk.utils.m.l(flag, listener, ad);
            break;
            default:
                com.applovin.impl.sdk.utils.m.x(flag, listener, ad);
        }
    }
}
