// Stand-in for the Facebook SDK's class com.facebook.internal.instrument.errorreport.ErrorReportHandler (not served here).
package com.facebook.internal.instrument.errorreport;

import java.io.File;

public final class ErrorReportHandler {
    /** File name filter for error reports. */
    public static boolean c(File dir, String name) {
        return name.startsWith("error_log_") && name.endsWith(".json");
    }
}
