package videomedia.photovideomaker.Utils;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stores each loaded native ad in the shared Utils.nativeAd field.
 */
class ExitActivity$9 implements NativeAd.OnNativeAdLoadedListener {
  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    Utils.nativeAd = nativeAd;
  }
}
