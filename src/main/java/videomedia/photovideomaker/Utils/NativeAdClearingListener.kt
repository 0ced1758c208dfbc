/*
 * Sets the shared Utils.nativeAd to null after the ad is clicked or fails to load, so code reading
 * it afterwards finds no ad.
 */
package videomedia.photovideomaker.Utils

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdClearingListener : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        Utils.nativeAd = null
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Utils.nativeAd = null
    }
}
