// Stand-in for the Calldorado SDK's class com.calldorado.util.PermissionsUtil (not served here).
package com.calldorado.util;

import android.app.Dialog;
import android.view.View;

public final class PermissionsUtil {
    /** A button of the permission dialog was clicked: the dialog closes. */
    public static void a(CustomizationUtil.MaterialDialogListener listener, Dialog dialog, View view) {
        dialog.dismiss();
    }
}
