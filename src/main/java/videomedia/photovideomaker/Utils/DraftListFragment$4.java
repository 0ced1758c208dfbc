package videomedia.photovideomaker.Utils;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Appends each loaded native ad to the shared adList.
 */
class DraftListFragment$4 implements NativeAd.OnNativeAdLoadedListener {
  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    DraftListFragment.adList.add(nativeAd);
  }

  public DraftListFragment$4() {
  }
}
