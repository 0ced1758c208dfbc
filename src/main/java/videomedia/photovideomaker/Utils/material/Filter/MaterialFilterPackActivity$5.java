package videomedia.photovideomaker.Utils.material.Filter;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Callback the ad loader calls when a native ad for this screen is ready.
 */
class MaterialFilterPackActivity$5 implements NativeAd.OnNativeAdLoadedListener {
    MaterialFilterPackActivity$5() {
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        throw null;
    }
}
