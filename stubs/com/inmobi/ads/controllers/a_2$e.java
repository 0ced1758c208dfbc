// Stand-in for the InMobi SDK's internal class com.inmobi.ads.controllers.a_2$e (not served here).
package com.inmobi.ads.controllers;

import com.inmobi.media.i8;

public class a_2$e {
    // No ad is ever filled, so there is no ad state for this relay to update.
    public static void a(i8 event, a_2 controller) {
    }
}
