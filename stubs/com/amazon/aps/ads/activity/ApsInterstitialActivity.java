// Stand-in for Amazon's APS SDK class com.amazon.aps.ads.activity.ApsInterstitialActivity (not served here).
package com.amazon.aps.ads.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class ApsInterstitialActivity extends Activity {
    /** A touch on the ad; no ad is shown here, so it is not consumed. */
    public static boolean a(ApsInterstitialActivity activity, View view, MotionEvent event) {
        return false;
    }

    /** A deferred step of the interstitial; no ad is shown here, so there is nothing to do. */
    public static void b(ApsInterstitialActivity activity) {
    }
}
