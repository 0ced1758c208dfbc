// Stand-in for the InMobi SDK's internal class com.inmobi.ads.controllers.a_2$f (not served here).
package com.inmobi.ads.controllers;

public class a_2$f {
    // No ad is ever filled, so there is no ad state for these relays to update.
    public static void a(a_2 controller) {
    }

    public static void b(a_2 controller) {
    }
}
