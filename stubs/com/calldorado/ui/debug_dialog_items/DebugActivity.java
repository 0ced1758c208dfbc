// Stand-in for the Calldorado SDK's activity com.calldorado.ui.debug_dialog_items.DebugActivity (not served here).
package com.calldorado.ui.debug_dialog_items;

import android.app.Activity;

/** The SDK's debug screen. */
public class DebugActivity extends Activity {
}
