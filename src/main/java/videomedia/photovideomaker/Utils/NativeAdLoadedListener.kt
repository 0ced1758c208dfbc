/*
 * Stores each loaded native ad in Utils.nativeAd, replacing any earlier one.
 */
package videomedia.photovideomaker.Utils

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedListener : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Utils.nativeAd = nativeAd
    }
}
