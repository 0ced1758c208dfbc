// Stand-in for the InMobi SDK's internal controller com.inmobi.ads.controllers.e (not served here).
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.vc;

import java.util.Map;

// No ad is ever filled, so these relays about a loaded ad have nothing to forward.
public class e {
    public static void j(e controller, vc event) {
    }

    public static void l(e controller, String value) {
    }

    public static void m(e controller, com.inmobi.ads.banner.a_2 banner) {
    }

    public static void n(e controller, AdMetaInfo info) {
    }

    public static void p(e controller, byte[] response) {
    }

    public static void r(e controller, Map<?, ?> params) {
    }

    public static void s(e controller, Map<?, ?> params) {
    }
}
