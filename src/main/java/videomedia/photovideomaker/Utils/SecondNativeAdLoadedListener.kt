/*
 * Stores each loaded native ad in Utils.secondNativeAd, replacing any earlier one.
 */
package videomedia.photovideomaker.Utils

import com.google.android.gms.ads.nativead.NativeAd

class SecondNativeAdLoadedListener : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Utils.secondNativeAd = nativeAd
    }
}
