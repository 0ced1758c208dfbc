// Stand-in for the Calldorado SDK's activity com.calldorado.ui.aftercall.CallerIdActivity (not served here).
package com.calldorado.ui.aftercall;

import android.app.Activity;

/** The after-call screen. */
public class CallerIdActivity extends Activity {
}
