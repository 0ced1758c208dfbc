// Stand-in for the Facebook SDK's class com.facebook.internal.instrument.InstrumentUtility (not served here).
package com.facebook.internal.instrument;

import java.io.File;

/** File name filters for the SDK's instrument reports (JSON files by kind). */
public final class InstrumentUtility {
    /** Analysis reports. */
    public static boolean a(File dir, String name) {
        return name.startsWith("analysis_log_") && name.endsWith(".json");
    }

    /** ANR reports. */
    public static boolean b(File dir, String name) {
        return name.startsWith("anr_log_") && name.endsWith(".json");
    }

    /** Crash reports. */
    public static boolean c(File dir, String name) {
        return name.startsWith("crash_log_") && name.endsWith(".json");
    }
}
