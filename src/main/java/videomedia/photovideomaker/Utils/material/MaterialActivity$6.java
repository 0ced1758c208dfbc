package videomedia.photovideomaker.Utils.material;

import com.google.android.gms.ads.nativead.NativeAd;

import videomedia.photovideomaker.Utils.Utils;

/**
 * Stores each loaded native ad in the shared Utils.nativeAd, replacing any earlier one.
 */
class MaterialActivity$6 implements NativeAd.OnNativeAdLoadedListener {
    MaterialActivity$6() {
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        Utils.nativeAd = unifiedNativeAd;
    }
}
