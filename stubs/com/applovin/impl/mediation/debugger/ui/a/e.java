// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.debugger.ui.a.e (not served here).
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

public class e {
    /** A click on the debugger screen; there is no debugger screen, so there is nothing to do. */
    public static void a(e screen, View view) {
    }

    /** A click on the debugger screen; there is no debugger screen, so there is nothing to do. */
    public static void b(e screen, View view) {
    }
}
