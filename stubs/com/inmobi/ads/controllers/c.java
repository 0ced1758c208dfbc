// Stand-in for the InMobi SDK's internal controller com.inmobi.ads.controllers.c (not served here).
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

// No ad is ever filled, so these relays about a loaded ad have nothing to forward.
public class c {
    public static void z(c controller, AdMetaInfo info) {
    }

    public static void A(c controller, AdMetaInfo info) {
    }
}
