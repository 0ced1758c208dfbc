// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1 (not served here).
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;

// The load these answers belonged to has already answered no fill, so they end here.
public class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(DefaultAdLoader loader, Placement placement, Response response) {
    }

    public static void b(DefaultAdLoader loader, Throwable error, Placement placement) {
    }
}
