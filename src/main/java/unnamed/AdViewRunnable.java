/*
 * Defers one of six static calls on a single held ad view object until the Runnable is run. caseId
 * is fixed at construction and picks the call: 0 goes to r, 1 to t, 2 to l, 3 to s, 4 to w, and
 * any other value to p.
 */
package unnamed;

public final class AdViewRunnable implements Runnable {
    public final com.applovin.impl.adview.b adView;
    public final int caseId;

    public AdViewRunnable(com.applovin.impl.adview.b bVar, int i) {
        this.caseId = i;
        this.adView = bVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                com.applovin.impl.adview.b.r(this.adView);
                return;
            case 1:
                com.applovin.impl.adview.b.t(this.adView);
                return;
            case 2:
                com.applovin.impl.adview.b.l(this.adView);
                return;
            case 3:
                com.applovin.impl.adview.b.s(this.adView);
                return;
            case 4:
                com.applovin.impl.adview.b.w(this.adView);
                return;
            default:
                com.applovin.impl.adview.b.p(this.adView);
                return;
        }
    }
}
