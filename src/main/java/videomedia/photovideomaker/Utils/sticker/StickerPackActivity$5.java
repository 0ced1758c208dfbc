package videomedia.photovideomaker.Utils.sticker;

import com.google.android.gms.ads.nativead.NativeAd;

class StickerPackActivity$5 implements NativeAd.OnNativeAdLoadedListener {
  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    throw null;
  }
}
