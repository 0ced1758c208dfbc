// Stand-in for the Vungle (Liftoff) SDK's internal interface com.vungle.ads.internal.load.AdLoaderCallback (not served here).
package com.vungle.ads.internal.load;

import com.vungle.ads.VungleError;

public interface AdLoaderCallback {
    void onFailure(VungleError error);
}
