// Stand-in for the Calldorado SDK's class com.calldorado.ad.AdClickTracker (not served here).
package com.calldorado.ad;

import com.calldorado.CalldoradoApplication;

/** Counts ad clicks in memory. */
public final class AdClickTracker {
    private static int clicks;

    public static synchronized void onClick(CalldoradoApplication application) {
        clicks++;
    }
}
