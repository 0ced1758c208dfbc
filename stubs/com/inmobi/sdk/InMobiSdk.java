// Stand-in for the InMobi SDK's class com.inmobi.sdk.InMobiSdk (not served here).
package com.inmobi.sdk;

public class InMobiSdk {
    /** Reports the end of SDK start-up: a null message means it started. */
    public static void c(SdkInitializationListener listener, String errorMessage) {
        listener.onInitializationComplete(errorMessage == null ? null : new Error(errorMessage));
    }
}
