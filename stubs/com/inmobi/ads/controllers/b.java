// Stand-in for the InMobi SDK's internal controller com.inmobi.ads.controllers.b (not served here).
package com.inmobi.ads.controllers;

import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;

// No ad is ever filled, so these relays about a loaded ad have nothing to forward.
public class b {
    public static void a(b controller, AdMetaInfo info) {
    }

    public static void b(b controller, AdMetaInfo info) {
    }

    public static void a(b controller, RelativeLayout container) {
    }
}
