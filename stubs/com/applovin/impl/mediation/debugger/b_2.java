// Stand-in for the AppLovin SDK's internal class com.applovin.impl.mediation.debugger.b, named com.applovin.impl.mediation.debugger.b_2 (not served here).
package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

/** The mediation debugger; there is no debugger screen in this stand-in. */
public class b_2 {
    public void showMediationDebugger() {
    }

    /** A deferred step of the debugger; there is no debugger screen, so there is nothing to do. */
    public static void d(b_2 debugger) {
    }

    /** A dialog button of the debugger; the dialog closes itself, so there is nothing more to do. */
    public static void a(b_2 debugger, DialogInterface dialog, int which) {
    }
}
