// Stand-in for the Google Mobile Ads SDK's interface com.google.android.gms.ads.initialization.OnInitializationCompleteListener (not served here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
