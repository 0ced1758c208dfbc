// Stand-in for Amazon's APS SDK class com.amazon.aps.ads.Aps (not served here).
package com.amazon.aps.ads;

import android.content.Context;

import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;

public class Aps {
    /** Initialisation has finished: the listener hears the status. */
    public static void a(ApsInitConfig config, ApsInitializationListener listener, ApsInitializationStatus status) {
        listener.onInitializationCompleted(status);
    }

    /** The background part of initialisation; nothing is set up here, so there is no result. */
    public static Object c(Context context, String appId) {
        return null;
    }
}
