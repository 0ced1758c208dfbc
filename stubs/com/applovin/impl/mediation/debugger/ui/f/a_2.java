// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.debugger.ui.f.a, named com.applovin.impl.mediation.debugger.ui.f.a_2 (not served here).
package com.applovin.impl.mediation.debugger.ui.f;

public class a_2 {
    /** A click on a debugger list; there is no debugger screen, so there is nothing to do. */
    public static void a(a_2 screen, com.applovin.impl.sdk.n sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 adapter, com.applovin.impl.mediation.debugger.ui.d.c item) {
    }
}
