package videomedia.photovideomaker.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Clicking the ad or failing to load clears the shared Utils.nativeAd.
 */
class ExitActivity$8 extends AdListener {
    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Utils.nativeAd = null;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Utils.nativeAd = null;
    }
}
