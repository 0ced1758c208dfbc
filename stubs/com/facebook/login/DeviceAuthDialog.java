// Stand-in for the Facebook SDK's class com.facebook.login.DeviceAuthDialog (not served here).
package com.facebook.login;

import android.content.DialogInterface;

import com.facebook.GraphResponse;

import java.util.Date;

/** The device-code login dialog; every login here ends as cancelled by the user. */
public class DeviceAuthDialog {
    private boolean cancelled;

    /** The user-info answer for a device code: the login ends cancelled, with no token made. */
    public static void c(DeviceAuthDialog dialog, String accessToken, Date expires, Date dataAccessExpires, GraphResponse response) {
        dialog.cancelled = true;
    }

    /** A button of the confirmation dialog: it closes and the login ends cancelled. */
    public static void h(DeviceAuthDialog dialog, DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) dialogInterface.dismiss();
        dialog.cancelled = true;
    }
}
