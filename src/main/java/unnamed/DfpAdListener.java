/*
 * Writes banner load success and failure to AppLogger under the tag DfpAdListener; the other ad
 * events keep AdListener's empty defaults.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Logs the events of an owner's banner. */
public class DfpAdListener extends AdListener {
    public final DfpAdOwner owner;

    public DfpAdListener(DfpAdOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        // Prints the owner's adView as read when the callback runs.
        AppLogger.d("DfpAdListener", "onAdLoaded " + owner.adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppLogger.d("DfpAdListener", "onAdFailedToLoad " + error.getMessage());
    }
}
