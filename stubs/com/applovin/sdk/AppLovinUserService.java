// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinUserService (not served here).
package com.applovin.sdk;

public interface AppLovinUserService {
    interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
