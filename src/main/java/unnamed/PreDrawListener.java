/*
 * Forwards each pre-draw callback to one of three static methods chosen by type, casting target to
 * match: 0 goes to c.b in the AppLovin package, 1 to j3.a, and any other value to
 * ImpressionTracker.a. The returned boolean decides whether the pending draw goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.inmobi.media.j3;
import com.vungle.ads.internal.ImpressionTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int type;

    public final Object target;

    public PreDrawListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.type) {
            case 0:
                return com.applovin.impl.mediation.nativeAds.a.c.b((com.applovin.impl.mediation.nativeAds.a.c) this.target);
            case 1:
                return j3.a((j3) this.target);
            default:
                return ImpressionTracker.a((ImpressionTracker) this.target);
        }
    }
}
