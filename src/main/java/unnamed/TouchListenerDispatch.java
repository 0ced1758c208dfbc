/*
 * Touch listener that forwards each touch to a static handler on the target's own class: kind 0 to
 * ApsInterstitialActivity.a, 1 to ApsAdViewImpl.f, and any other kind to MRAIDAdWidget.a with the
 * target as its OnViewTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class TouchListenerDispatch implements View.OnTouchListener {

    public final Object target;

    public TouchListenerDispatch(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's boolean is returned as is, so the handler decides whether the event counts
        // as consumed.
        switch (kind) {
            case 0:
                return ApsInterstitialActivity.a((ApsInterstitialActivity) target, view, motionEvent);
            case 1:
                return ApsAdViewImpl.f((ApsAdViewImpl) target, view, motionEvent);
            default:
                return MRAIDAdWidget.a((MRAIDAdWidget.OnViewTouchListener) target, view, motionEvent);
        }
    }

    public final int kind;
}
