// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.platform.AndroidPlatform (not served here).
package com.vungle.ads.internal.platform;

import androidx.core.util.Consumer;

import com.google.android.gms.appset.AppSetIdInfo;

public class AndroidPlatform {
    /** Hands the platform's user agent to the consumer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(AndroidPlatform platform, Consumer consumer) {
        consumer.accept(System.getProperty("http.agent"));
    }

    // The stand-in reports no ids, so the app set id has nowhere to go.
    public static void b(AndroidPlatform platform, AppSetIdInfo info) {
    }
}
