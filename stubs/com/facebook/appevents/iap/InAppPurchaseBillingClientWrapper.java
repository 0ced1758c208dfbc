// Stand-in for the Facebook SDK's class com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper (not served here).
package com.facebook.appevents.iap;

public class InAppPurchaseBillingClientWrapper {
    /** Queries the purchases, then runs the follow-up: billing answers unpaid, so there are none. */
    public static void a(InAppPurchaseBillingClientWrapper wrapper, Runnable then) {
        then.run();
    }
}
