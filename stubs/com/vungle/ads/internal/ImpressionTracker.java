// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.ImpressionTracker (not served here).
package com.vungle.ads.internal;

import android.view.View;

public class ImpressionTracker {
    public interface ImpressionListener {
        void onImpression(View view);
    }

    /** The pre-draw check: the stand-in tracks no ad views, so it only lets the frame draw. */
    public static boolean a(ImpressionTracker tracker) {
        return true;
    }
}
