// Stand-in for the AppLovin SDK's internal class com.applovin.impl.sdk.j (not served here).
package com.applovin.impl.sdk;

import android.view.View;

public class j {
    /** A deferred view step of the SDK; no ad or service runs in this stand-in, so there is nothing to do. */
    public static void i(j target, View view) {
    }
}
