// Stand-in for the Facebook SDK's class com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager (not served here).
package com.facebook.appevents.ondeviceprocessing;

import com.facebook.appevents.AppEvent;

import java.util.ArrayList;
import java.util.List;

/** Events meant for on-device processing, kept in memory. */
public final class OnDeviceProcessingManager {
    private static final List<Object[]> events = new ArrayList<>();

    public static synchronized void b(String appId, AppEvent event) {
        events.add(new Object[]{appId, event});
    }
}
