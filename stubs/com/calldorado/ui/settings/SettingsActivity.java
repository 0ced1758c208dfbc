// Stand-in for the Calldorado SDK's activity com.calldorado.ui.settings.SettingsActivity (not served here).
package com.calldorado.ui.settings;

import android.app.Activity;

import com.calldorado.configs.Configs;

/** The SDK's settings screen. */
public class SettingsActivity extends Activity {
    /** The advertising id arrived (the caller's AdvertisingIdClient.Info); the settings keep no id here. */
    public static void W(Configs configs, Object advertisingIdInfo) {
    }
}
