// Stand-in for the Calldorado SDK's class com.calldorado.util.UpgradeUtil (not served here).
package com.calldorado.util;

import android.content.Context;

public final class UpgradeUtil {
    /** Asks the config server for new settings: there is none here, so nothing changes. */
    public static void configRequest(Context context, String source) {
    }
}
