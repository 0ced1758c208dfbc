package videomedia.photovideomaker.Utils.material.Trans;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Listener for native ad load results.
 */
class MaterialTransitionPackActivity$8 implements NativeAd.OnNativeAdLoadedListener {

    MaterialTransitionPackActivity$8() {
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        throw null;
    }
}
