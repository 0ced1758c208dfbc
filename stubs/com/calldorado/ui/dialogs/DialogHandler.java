// Stand-in for the Calldorado SDK's class com.calldorado.ui.dialogs.DialogHandler (not served here).
package com.calldorado.ui.dialogs;

import android.app.Dialog;
import android.view.View;

public final class DialogHandler {
    /** A dialog button was clicked: the dialog closes. The callback is the caller's own type. */
    public static void a(Object callback, Dialog dialog, View view) {
        dialog.dismiss();
    }
}
