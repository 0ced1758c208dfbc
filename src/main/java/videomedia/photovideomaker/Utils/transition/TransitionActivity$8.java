package videomedia.photovideomaker.Utils.transition;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives each native ad the ad loader delivers.
 */
class TransitionActivity$8 implements NativeAd.OnNativeAdLoadedListener {
    TransitionActivity$8() {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        throw new NullPointerException();
    }
}
