// Stand-in for the InMobi SDK's interface com.inmobi.sdk.SdkInitializationListener (not served here).
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** error is null when the SDK started. */
    void onInitializationComplete(Error error);
}
