// Stand-in for the Vungle (Liftoff) SDK's internal class com.vungle.ads.internal.load.BaseAdLoader (not served here).
package com.vungle.ads.internal.load;

import com.vungle.ads.VungleError;

public class BaseAdLoader {
    /** Loads an ad: the stand-in network has no fill. */
    public static void a(BaseAdLoader loader, AdLoaderCallback callback) {
        callback.onFailure(new VungleError("No fill"));
    }
}
