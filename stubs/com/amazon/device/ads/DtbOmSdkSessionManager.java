// Stand-in for Amazon's DTB SDK class com.amazon.device.ads.DtbOmSdkSessionManager (not served here).
package com.amazon.device.ads;

/** The ad-measurement session manager; no ad is ever measured here, so its steps do nothing. */
public class DtbOmSdkSessionManager {
    public static void a(DtbOmSdkSessionManager manager) {
    }

    public static void b(DtbOmSdkSessionManager manager) {
    }

    public static void d(DtbOmSdkSessionManager manager) {
    }

    public static void e(DtbOmSdkSessionManager manager) {
    }

    public static void i(DtbOmSdkSessionManager manager) {
    }
}
