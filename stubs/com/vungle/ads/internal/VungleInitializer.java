// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.VungleInitializer (not served here).
package com.vungle.ads.internal;

import android.content.Context;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

import kotlin.Lazy;

public class VungleInitializer {
    /** Start-up failed with this error. */
    public static void a(InitializationListener listener, VungleError error) {
        listener.onError(error);
    }

    /** Start-up finished. */
    public static void b(InitializationListener listener, VungleInitializer initializer) {
        listener.onSuccess();
    }

    /** Start-up had already finished. */
    public static void c(InitializationListener listener, VungleInitializer initializer) {
        listener.onSuccess();
    }

    /** The start-up work: the stand-in needs no set-up, so it completes at once. */
    public static void d(Context context, String appId, VungleInitializer initializer,
            InitializationListener listener, Lazy<?> dependency) {
        b(listener, initializer);
    }
}
