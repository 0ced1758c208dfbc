package videomedia.photovideomaker.Utils.material;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import videomedia.photovideomaker.Utils.Utils;

/**
 * Clears the shared Utils.nativeAd after a click or a failed load, so later readers of that field
 * find no ad.
 */
class MaterialActivity$5 extends AdListener {
    MaterialActivity$5() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        super.onAdClicked();
        Utils.nativeAd = null;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Utils.nativeAd = null;
    }
}
