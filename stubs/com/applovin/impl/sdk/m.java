// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.m (not served here).
package com.applovin.impl.sdk;

import android.app.Activity;

import com.applovin.sdk.AppLovinUserService;

public class m {
    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void a(m target, String value) {
    }

    /** A deferred step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void b(m target, Activity activity) {
    }

    /** No consent dialog is shown here, so the listener hears at once that it was dismissed. */
    public static void d(m target, AppLovinUserService.OnConsentDialogDismissListener listener, Activity activity) {
        listener.onDismiss();
    }
}
