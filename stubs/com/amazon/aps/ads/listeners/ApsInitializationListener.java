// Stand-in for Amazon's APS SDK class com.amazon.aps.ads.listeners.ApsInitializationListener (not served here).
package com.amazon.aps.ads.listeners;

import com.amazon.aps.ads.model.ApsInitializationStatus;

public interface ApsInitializationListener {
    void onInitializationCompleted(ApsInitializationStatus status);
}
