/*
 * Stores each loaded native ad in the static Utils.nativeAd, replacing any earlier one.
 */
package videomedia.photovideomaker.Utils;

import com.google.android.gms.ads.nativead.NativeAd;

class PlayStoreNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd1) {
    Utils.nativeAd = nativeAd1;
  }
}
