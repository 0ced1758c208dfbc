// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.VungleInternal (not served here).
package com.vungle.ads.internal;

import kotlin.Lazy;

public class VungleInternal {
    /** Reads a lazily made value. */
    public static Object a(Lazy<?> value) {
        return value.getValue();
    }
}
