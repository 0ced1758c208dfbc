// Stand-in for Firebase Common's com.google.firebase.FirebaseCommonRegistrar (not served here).
package com.google.firebase;

import android.content.Context;
import android.content.pm.PackageManager;

/** Version extractors that describe the app and device for Firebase's platform info. */
public class FirebaseCommonRegistrar {
    /** The app's target SDK version. */
    public static String a(Context context) {
        return String.valueOf(context.getApplicationInfo().targetSdkVersion);
    }

    /** The app's minimum SDK version. */
    public static String b(Context context) {
        return String.valueOf(context.getApplicationInfo().minSdkVersion);
    }

    /** The device's form factor ("" for a phone or tablet). */
    public static String c(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) return "tv";
        if (pm.hasSystemFeature(PackageManager.FEATURE_WATCH)) return "watch";
        if (pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) return "auto";
        if (pm.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) return "embedded";
        return "";
    }

    /** The package that installed the app ("" if unknown). */
    @SuppressWarnings("deprecation")
    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }
}
