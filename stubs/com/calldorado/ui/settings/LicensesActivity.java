// Stand-in for the Calldorado SDK's activity com.calldorado.ui.settings.LicensesActivity (not served here).
package com.calldorado.ui.settings;

import android.app.Activity;
import android.view.View;

/** The licences screen. */
public class LicensesActivity extends Activity {
    /** A licence row was picked: there is no licence text to open here. */
    public static void n(LicensesActivity activity, View view, int index) {
    }

    /** The back button: the screen closes. */
    public static void o(LicensesActivity activity, View view) {
        activity.finish();
    }

    /** The close button: the screen closes. */
    public static void p(LicensesActivity activity, View view) {
        activity.finish();
    }
}
