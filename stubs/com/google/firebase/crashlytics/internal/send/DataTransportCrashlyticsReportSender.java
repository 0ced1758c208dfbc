// Stand-in for Firebase Crashlytics' internal class com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender (not served here).
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.StandardCharsets;

public class DataTransportCrashlyticsReportSender {
    /** Encodes the report as the bytes handed to the transport. */
    public static Object a(CrashlyticsReport report) {
        return String.valueOf(report).getBytes(StandardCharsets.UTF_8);
    }
}
