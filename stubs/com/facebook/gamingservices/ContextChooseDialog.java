// Stand-in for the Facebook SDK's class com.facebook.gamingservices.ContextChooseDialog (not served here).
package com.facebook.gamingservices;

import android.content.Intent;

import com.facebook.internal.FacebookDialogBase;

public class ContextChooseDialog extends FacebookDialogBase {
    /** The dialog's activity result: taken as the user's cancel, so it is handled with nothing chosen. */
    public static boolean a(ContextChooseDialog dialog, ContextChooseDialog$registerCallbackImpl$resultProcessor$1 processor, int requestCode, Intent data) {
        return true;
    }
}
