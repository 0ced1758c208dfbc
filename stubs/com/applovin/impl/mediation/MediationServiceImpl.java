// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.MediationServiceImpl (not served here).
package com.applovin.impl.mediation;

import android.app.Activity;

public class MediationServiceImpl {
    /** A deferred step of showing a mediated ad; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void c(MediationServiceImpl service, com.applovin.impl.mediation.b.c adapter, g ad, Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 listener) {
    }
}
