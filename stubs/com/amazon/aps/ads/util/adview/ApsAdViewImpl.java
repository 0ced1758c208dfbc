// Stand-in for Amazon's APS SDK class com.amazon.aps.ads.util.adview.ApsAdViewImpl (not served here).
package com.amazon.aps.ads.util.adview;

import android.view.MotionEvent;
import android.view.View;

public class ApsAdViewImpl {
    /** A touch on the ad; no ad is shown here, so it is not consumed. */
    public static boolean f(ApsAdViewImpl adView, View view, MotionEvent event) {
        return false;
    }
}
