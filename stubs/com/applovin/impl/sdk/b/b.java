// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.b.b (not served here).
package com.applovin.impl.sdk.b;

import android.content.DialogInterface;

public class b {
    /** A dialog button of the SDK; the dialog closes itself, so there is nothing more to do. */
    public static void b(b target, DialogInterface dialog, int which) {
    }

    /** A dialog button of the SDK; the dialog closes itself, so there is nothing more to do. */
    public static void c(b target, DialogInterface dialog, int which) {
    }

    /** A dialog button that runs the given action. */
    public static void f(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }
}
