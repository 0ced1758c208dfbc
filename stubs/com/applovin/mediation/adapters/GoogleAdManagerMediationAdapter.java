// Stand-in for AppLovin's Google Ad Manager adapter com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter (not served here).
package com.applovin.mediation.adapters;

import android.util.Log;

public class GoogleAdManagerMediationAdapter {
    public void log(String message) {
        Log.d("GoogleAdManagerMediationAdapter", message);
    }
}
