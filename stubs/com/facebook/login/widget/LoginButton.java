// Stand-in for the Facebook SDK's class com.facebook.login.widget.LoginButton (not served here).
package com.facebook.login.widget;

import android.content.DialogInterface;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.LoginManager;

/** The login button; no login ever succeeds here. */
public class LoginButton {
    private String toolTip;

    /** The tool tip text arrived: the button keeps it. */
    public static void b(String text, LoginButton button) {
        button.toolTip = text;
    }

    /** The app settings arrived: they carry no tool tip here, so none is shown. */
    public static void d(LoginButton button, FetchedAppSettings settings) {
    }

    public static class LoginClickListener {
        /** The log-out confirmation: there is no session to end, since every login ends cancelled. */
        public static void a(LoginManager manager, DialogInterface dialogInterface, int which) {
        }
    }
}
