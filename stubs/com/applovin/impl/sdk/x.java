// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.x (not served here).
package com.applovin.impl.sdk;

import android.util.Log;

/** The SDK's logger. */
public class x {
    public void f(String tag, String message) {
        Log.d(tag, message);
    }

    public void g(String tag, String message) {
        Log.i(tag, message);
    }
}
