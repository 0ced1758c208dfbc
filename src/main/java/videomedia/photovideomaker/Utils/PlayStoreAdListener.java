/*
 * Clears the shared Utils.nativeAd slot whenever an ad is clicked or fails to load, leaving it
 * null for later checks.
 */
package videomedia.photovideomaker.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class PlayStoreAdListener extends AdListener {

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
