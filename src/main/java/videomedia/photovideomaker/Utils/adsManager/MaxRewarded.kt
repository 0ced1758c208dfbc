/*
 * Loads and shows one rewarded ad through the AppLovin MAX SDK, doing nothing for premium users or
 * when offline. loadRewardedAd creates the ad, attaches a listener that reports load results and
 * retries failed loads with growing delays, then starts the load. On the first call only, it also
 * requests an Amazon video bid and passes the result into a second ad instance before loading that
 * one. showRewardedAd expects an earlier load: it shows only a ready ad and replaces the load
 * listener with one that grants the reward and reloads after the ad closes. All state lives in
 * this singleton and is shared by every caller.
 */
package videomedia.photovideomaker.Utils.adsManager

import android.app.Activity
import android.os.Handler
import android.util.Log

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

import videomedia.photovideomaker.Utils.Utils

object MaxRewarded {
    private var rewardedAd : MaxRewardedAd? =null
    /**
     * Counts consecutive load failures as a Double so it feeds pow and min directly; a successful
     * load resets it to 0.
     */
    private var retryCount : Double = 0.0
    fun loadRewardedAd(context: Activity, onAdLoad:() -> Unit, onLoadFailed:() -> Unit) {
        if (Utils.isPremium) {
            return
        }
        if (!MaxUtils.isNetworkAvailable(context)) {
            return
        }
        rewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", context)

        // Only the first load requests an Amazon bid; later loads reuse the existing ad
        if (firstLoad) {
            // Cleared before the bid returns, so a second call made while the bid is pending takes
            // the else branch and loads the second instance at once.
            firstLoad = false
            if (amazonRewardedAd == null) {
                amazonRewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", context)
            }
            val adRequest = DTBAdRequest()
            adRequest.setSizes(DTBAdSize.DTBVideo(320, 480, "YOUR_AMAZON_SLOT_UUID"))
            adRequest.loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    // The bid error is still handed to the ad, and the load goes ahead without a
                    // bid.
                    amazonRewardedAd!!.setLocalExtraParameter("amazon_ad_error", adError)
                    amazonRewardedAd!!.loadAd()
                }

                override fun onSuccess(adResponse: DTBAdResponse) {
                    amazonRewardedAd!!.setLocalExtraParameter("amazon_ad_response", adResponse)
                    amazonRewardedAd!!.loadAd()
                }
            })
        } else {
            // Relies on the first call having created amazonRewardedAd.
            amazonRewardedAd!!.loadAd()
        }
        rewardedAd!!.setListener(object : MaxRewardedAdListener {
            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {

            }

            override fun onAdClicked(ad: MaxAd) {

            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e(
                    "MaxRewardedAd",
                    "OnAdLoadFailed" + error.message + "error code" + error.code
                )

                // Backoff example: the 1st failure waits 2 s, the 3rd waits 8 s, and from the 6th
                // on every retry waits the 64 s cap.
                retryCount++

                //Amount of time to retry for
                val delayMillis = TimeUnit.SECONDS.toMillis(
                    2.0.pow(min(6.0, retryCount)).toLong()
                )

                Handler().postDelayed({
                    rewardedAd!!.loadAd()
                }, delayMillis)
                // Called on every failed attempt, including automatic retries, so the caller can
                // hear of several failures for one request.
                onLoadFailed()
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdLoaded(ad: MaxAd) {
                Log.e("MaxRewardedAd", "onAdLoaded")
                retryCount = 0.0
                onAdLoad()
            }

            override fun onRewardedVideoStarted(ad: MaxAd) {

            }

            override fun onRewardedVideoCompleted(ad: MaxAd) {

            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {

            }
        })
        rewardedAd!!.loadAd()
    }


    var firstLoad = true
    var amazonRewardedAd: MaxRewardedAd? = null

    /**
     * Premium users get onRewarded at once with no ad shown. Offline calls return without invoking
     * either callback.
     */
    fun showRewardedAd(context: Activity, onFailed:() -> Unit, onRewarded:() -> Unit) {
        if (Utils.isPremium) {
            onRewarded()
            return
        }
        if (!MaxUtils.isNetworkAvailable(context)) {
            return
        }
        if (rewardedAd != null) {
            if (rewardedAd!!.isReady()) {
                rewardedAd!!.showAd()
                // From here on, reloads report to this listener, so later load failures call
                // onFailed and are not retried with backoff.
                rewardedAd!!.setListener(object : MaxRewardedAdListener {
                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        // Starts the next load as soon as the ad closes, so a later show can find
                        // a ready ad.
                        rewardedAd!!.loadAd()
                    }

                    override fun onAdClicked(ad: MaxAd) {

                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        Log.e("MaxRewardedAd", "onAdDisplayFailed")
                        rewardedAd!!.loadAd()
                        onFailed()
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                       onFailed()
                    }

                    override fun onAdLoaded(ad: MaxAd) {
                    }

                    override fun onRewardedVideoStarted(ad: MaxAd) {

                    }

                    override fun onRewardedVideoCompleted(ad: MaxAd) {

                    }

                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                        Log.e("MaxRewardedAd", "OnUserRewarded")
                        // onRewarded fires only when the SDK grants the reward; if the user closes
                        // the ad early, neither callback runs.
                        onRewarded()
                    }
                })
            } else {
                // Not ready yet: start a load and fail this attempt so the caller can try again
                // later.
                rewardedAd!!.loadAd()
                onFailed()
            }
        } else {
            // No ad was ever loaded: start one with empty callbacks and fail this attempt.
            loadRewardedAd(context, {}, {})
            onFailed()
        }
    }
}
