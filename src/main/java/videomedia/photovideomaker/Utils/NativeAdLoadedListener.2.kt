/*
 * Implements the native-ad loaded callback by inflating R.layout.native_ad_layout as a
 * NativeAdView, using a LayoutInflater that is obtained without a Context.
 */
package videomedia.photovideomaker.Utils

import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import videomedia.photovideomaker.R

class NativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // No context is available here, so this listener always fails
        val adView = LayoutInflater.from(null).inflate(R.layout.native_ad_layout, null) as NativeAdView
        throw NullPointerException()
    }
}
