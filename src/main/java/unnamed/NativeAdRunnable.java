/*
 * Defers, until run, a call that takes a flag, a native ad listener and an ad. caseId 0 calls m.k
 * and any other value calls m.K; k and K are separate methods that differ only in letter case.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdRunnable implements Runnable {
    public final boolean flag;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;
    public final int caseId;

    public NativeAdRunnable(boolean z, MaxNativeAdListener maxNativeAdListener, MaxAd maxAd, int i) {
        this.caseId = i;
        this.flag = z;
        this.listener = maxNativeAdListener;
        this.ad = maxAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                com.applovin.impl.sdk.utils.m.k(this.flag, this.listener, this.ad);
                return;
            default:
                com.applovin.impl.sdk.utils.m.K(this.flag, this.listener, this.ad);
                return;
        }
    }
}
