// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdkSettings (not served here).
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Keeps what it is told; a later value for the same extra key replaces the earlier one. */
public final class AppLovinSdkSettings {
    private final Map<String, String> extraParameters = new HashMap<>();
    private boolean verboseLogging;

    public AppLovinSdkSettings(Context context) {
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
