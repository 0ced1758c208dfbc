// Stand-in for the AppLovin SDK's com.applovin.adview.AppLovinFullscreenActivity (not served here).
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    /** A deferred step of the full-screen ad; no ad is ever shown here, so there is nothing to do. */
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
