/*
 * Sets the shared Utils.secondNativeAd to null after the ad is clicked or fails to load, so code
 * reading it afterwards finds no ad.
 */
package videomedia.photovideomaker.Utils

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class SecondNativeAdClearingListener : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        Utils.secondNativeAd = null
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Utils.secondNativeAd = null
    }
}
