// Stand-in for the InMobi SDK's internal ad-unit controller com.inmobi.ads.controllers.a_2 (not served here).
package com.inmobi.ads.controllers;

import android.content.Context;

import com.inmobi.media.vc;

import org.json.JSONObject;

// The stand-in SDK never fills an ad, so this controller's relays about an ad have nothing to act on.
public class a_2 {
    public static void a(a_2 controller, vc event) {
    }

    public static void a(Context context, a_2 controller) {
    }

    public static void a(a_2 controller, JSONObject payload) {
    }

    public static void d(a_2 controller) {
    }

    /** The log tag of this controller. */
    public static String k() {
        return "InMobi";
    }
}
