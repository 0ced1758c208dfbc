// Stand-in for the Calldorado SDK's activity com.calldorado.ui.wic.WicDialogActivity (not served here).
package com.calldorado.ui.wic;

import android.app.Activity;

/** The caller window shown as a dialog activity. */
public class WicDialogActivity extends Activity {
}
