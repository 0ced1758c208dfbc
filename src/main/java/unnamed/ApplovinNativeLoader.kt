/*
 * Loads an AppLovin MAX native ad for one ad profile and shows it inside a FrameLayout that the
 * host embeds. A request first runs the AppLovin initializer off the main thread, then checks the
 * profile and SDK before creating a MaxNativeAdLoader wired to the inner listener. On load, the
 * listener picks a layout from the ad's media aspect ratio, renders into it, swaps it into the
 * container and reports success. Failures and clicks go to the same reporter and stat helpers. The
 * loader field and the last ad are shared between the loading code and the listener.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdClickTracker
import com.calldorado.ad.AdLoader
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.android.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplovinNativeLoader(context: Context, adProfileModel: AdProfileModel) : AdLoader(context, adProfileModel) {

    // Remember the last loaded ad, so we can destroy it before loading another one.
    private var currentAd: MaxAd? = null
    /**
     * Assigned anew on every loadAd, and the listener is attached only there, so its callbacks
     * never see this field uninitialized.
     */
    private lateinit var nativeAdLoader: MaxNativeAdLoader

    // This is where we will load the ad
    private val adContainer = FrameLayout(context)

    /**
     * One listener serves every load of this loader, so its hashCode gives all tracked events the
     * same identity.
     */
    private val listener = NativeAdListener(context, adProfileModel)

    /**
     * The work moves to a background coroutine, and loadAd runs only through the callback handed
     * to the initializer.
     */
    override fun requestAd(context: Context) {
        CoroutineScope(Dispatchers.Default).launch {
            AppLovinInitializer(context) { loadAd(context) }.initialize()
        }
    }

    /**
     * Each guard below reports a failure through reporter and returns before any loader is
     * created. The checks run in this order: an empty unit ID, a profile that should not fill, a
     * null SDK, and an uninitialized SDK.
     */
    private fun loadAd(context: Context) {
        AppLogger.d(TAG, "requestAd: requesting ad")

        val unitId: String = adProfileModel.adunitID

        if (unitId.isEmpty()) {
            reporter.onAdFailed("No ad unit ID for ApplovinNativeLoader")
            return
        }

        if (!adProfileModel.shouldFill()) {
            reporter.onAdFailed("Force no fill")
            return
        }

        val sdk = AppLovinHolder.sdk

        if (sdk == null) {
            reporter.onAdFailed("loading with a null applovin instance")
            return
        }

        if (!sdk.isInitialized) {
            reporter.onAdFailed("loading with an uninitialized applovin instance")
            return
        }

        // A fresh MAX loader is built for each request and replaces the previous one, so a later
        // destroy of currentAd goes through this newer loader.
        nativeAdLoader = MaxNativeAdLoader(adProfileModel.adunitID, sdk, context)
        nativeAdLoader.setRevenueListener(AdRevenueListener(context, 0))
        nativeAdLoader.setNativeAdListener(listener)
        nativeAdLoader.loadAd()
    }

    /**
     * True once a loaded ad view has been added; onNativeAdLoaded clears the container before
     * adding, so it holds at most one child.
     */
    override fun hasAdContent(): Boolean {
        return adContainer.childCount > 0
    }

    // Returns the ad container to insert the ad view into
    override fun getAdContainerView(): ViewGroup {
        return adContainer
    }

    inner class NativeAdListener(
        private val context: Context,
        private val adProfileModel: AdProfileModel
    ) : MaxNativeAdListener() {
        /**
         * Replaces the previous ad, builds a layout sized to this ad's media, renders into it and
         * installs it in the container. It then reports the load and, when caller ID is enabled,
         * tracks an ad_success event.
         */
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            // Clean up any pre-existing native ad to prevent memory leaks.
            if (currentAd != null) {
                // The old ad is destroyed before currentAd is overwritten below, so only one
                // loaded ad is held.
                nativeAdLoader.destroy(currentAd)
            }

            // Starts as the view the SDK supplied; it is replaced only when the MaxAd carries a
            // native ad object, otherwise that view is used without rendering.
            var finalNativeAdView: MaxNativeAdView? = nativeAdView

            // Objects of type MaxNativeAd can be obtained
            // by invoking getNativeAd() on the MaxAd object.
            val nativeAd = ad.nativeAd

            if (nativeAd != null) {
                var aspectRatio = nativeAd.mediaContentAspectRatio

                AppLogger.d(
                    TAG, "onNativeAdLoaded: media content aspect ratio = $aspectRatio"
                )

                // Fall back to the main image's size, or to 1.9 when that is unknown
                if (aspectRatio.isNaN() || aspectRatio == 0f) {
                    // If either intrinsic size is missing or not positive, the ratio becomes 1.9,
                    // which createAdViewForRatio maps to the default 1.91 layout.
                    try {
                        val intrHeight = nativeAd.mainImage?.drawable?.intrinsicHeight?.toFloat()
                        val intrWidth = nativeAd.mainImage?.drawable?.intrinsicWidth?.toFloat()
                        if (intrHeight != null && intrWidth != null && intrHeight > 0f && intrWidth > 0f) {
                            // This is width divided by height, so a 1200x600 image gives 2.0. An
                            // exception leaves the ratio at NaN or 0, and the next check handles
                            // that.
                            aspectRatio = intrWidth / intrHeight

                            AppLogger.d(
                                TAG,
                                "onNativeAdLoaded: aspect ratio is nan or 0f, intrinsic height = $intrHeight"
                            )

                            AppLogger.d(
                                TAG,
                                "onNativeAdLoaded: aspect ratio is nan or 0f, intrinsic width = $intrWidth"
                            )
                        } else {
                            aspectRatio = 1.9f
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // NaN and zero both become 0f, which rounds to 0.0 and selects the default
                // template with a dimension ratio of "0.0".
                if (aspectRatio.isNaN() || aspectRatio == 0f) {
                    finalNativeAdView = createAdViewForRatio(0f)
                } else {
                    finalNativeAdView = createAdViewForRatio(aspectRatio)
                }

                nativeAdLoader.render(finalNativeAdView, ad)

            }

            // The privacy view is looked up in whichever view was chosen; when that view is null
            // or lacks the ID, no click handler is set.
            finalNativeAdView?.findViewById<TextView>(R.id.native_ad_privacy_information_icon_image)
                ?.setOnClickListener {
                    context.goToPrivacyPolicyDialog()
                }

            sendWaterfallStat(
                context,
                adProfileModel,
                "ad_loaded",
                "applovin_open_bidding",
                adProfileModel.adunitID,
                adProfileModel.zone ?: ""
            )

            sendAdEvent(context, "onAdLoaded")

            // Stored before the container swap so the next load can destroy this ad, and so the
            // config records this ad's network name.
            currentAd = ad

            CalldoradoApplication.getInstance(context).getConfigs().getAdConfig()
                .setLastNetworkName(currentAd?.networkName)
            adContainer.removeAllViews()
            adContainer.setBackgroundColor(Color.WHITE)
            adContainer.addView(finalNativeAdView)
            reporter.onAdLoaded()

            // Here we track the ad_success event.
            if (CommonUtils.isCallerIdEnabled(context)) {
                // A missing waterfall, or one that fails to convert, leaves infoJson null, and the
                // event is still tracked.
                val infoAsJson = try {
                    ad.waterfall?.let {
                        val utils = CdoApplovinWaterfall(it)
                        utils.toJson()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

                // loadType comes from the enclosing AdLoader, and identityHash comes from this
                // listener, not from the ad.
                val event = AdEvent(
                    network = "applovin_open_bidding",
                    eventType = "ad_success",
                    errorCode = null,
                    errorMessage = null,
                    loadType = getTCAdType(),
                    infoJson = infoAsJson?.toString(),
                    identityHash = hashCode()
                )
                trackAdEvent(event)
            }
        }

        /**
         * Reports the failure to stats, the reporter and an in-app broadcast, then tracks
         * ad_failed with the MAX error code and message when caller ID is enabled.
         */
        override fun onNativeAdLoadFailed(adUnitId: String, maxError: MaxError) {
            super.onNativeAdLoadFailed(adUnitId, maxError)

            sendWaterfallStat(
                context,
                adProfileModel,
                "ad_failed",
                "applovin_open_bidding",
                adProfileModel.adunitID ?: "",
                adProfileModel.zone
            )

            // The reporter gets "Unknown" when the error carries no message.
            reporter.onAdFailed(maxError.message ?: "Unknown")

            // Fields are joined with '#', so code 5 with message "err" gives
            // "onAdFailedToLoad#5#err", and a null message appears as "null".
            sendAdEvent(context, "onAdFailedToLoad#${maxError.code}#${maxError.message}")

            // Here we track the ad_failed event.
            if (CommonUtils.isCallerIdEnabled(context)) {
                val infoAsJson = try {
                    maxError.waterfall?.let {
                        val utils = CdoApplovinWaterfall(it)
                        utils.toJson()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

                AppLogger.d(TAG, "info as json = $infoAsJson")

                val event = AdEvent(
                    network = "applovin_open_bidding",
                    eventType = "ad_failed",
                    errorCode = maxError.code,
                    errorMessage = maxError.message,
                    loadType = getTCAdType(),
                    infoJson = infoAsJson?.toString(),
                    identityHash = hashCode()
                )
                trackAdEvent(event)
            }
        }

        /**
         * A click is counted by the global click tracker, passed to notifyAdClicked, sent as a
         * click stat and registered under "applovin_open_bidding". The optional ad_click tracking
         * comes after these steps.
         */
        override fun onNativeAdClicked(ad: MaxAd) {
            super.onNativeAdClicked(ad)

            AdClickTracker.onClick(CalldoradoApplication.getInstance(context))
            notifyAdClicked()
            sendClickStat(
                context,
                adProfileModel,
                "applovin_open_bidding",
                adProfileModel.adunitID ?: "",
                adProfileModel.zone
            )
            registerClick(context, "applovin_open_bidding")

            // Here we track the ad_click event.
            if (CommonUtils.isCallerIdEnabled(context)) {
                val infoAsJson = try {
                    ad.waterfall?.let {
                        val utils = CdoApplovinWaterfall(it)
                        utils.toJson()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

                val event = AdEvent(
                    network = "applovin_open_bidding",
                    eventType = "ad_click",
                    errorCode = null,
                    errorMessage = null,
                    loadType = getTCAdType(),
                    infoJson = infoAsJson?.toString(),
                    identityHash = hashCode()
                )
                trackAdEvent(event)
            }
        }
    }

    /**
     * Rounds the ratio to three decimals and picks the template layout for that range. It then
     * binds the MAX view IDs to the template and sets the rounded value as the media container's
     * dimension ratio.
     */
    private fun createAdViewForRatio(ratio: Float): MaxNativeAdView {
        // Ratio rounded to three decimals
        val roundedRatio: Double = try {
            (ratio * 1000.0).roundToInt() / 1000.0
        } catch (ex: Exception) {
            // Reached when roundToInt rejects the value, for example NaN; 0.0 then selects the
            // default template.
            ex.printStackTrace()
            0.0
        }

        AppLogger.d(TAG, "getDynamicAdViewFromRation: rounded ratio = $roundedRatio")

        // Examples: 1.25 gives template 1.3 and 1.0 gives template 1. A ratio of 0.6994 rounds to
        // 0.699 and gives template 0.5, while 0.6996 rounds to 0.7 and gives template 1. Values of
        // 1.5, 1.9 and 0.0 all fall to the 1.91 default.
        val template = when (roundedRatio) {
            in 1.201..1.4 -> {
                AppLogger.d(TAG, "getDynamicAdViewFromRation: template 1.3")
                R.layout.cdo_applovin_native_template_1_3
            }
            in 0.7..1.2 -> {
                AppLogger.d(TAG, "getDynamicAdViewFromRation: template 1")
                R.layout.cdo_applovin_native_template_1
            }
            in 0.001..0.699 -> {
                AppLogger.d(TAG, "getDynamicAdViewFromRation: template 0.5")
                R.layout.cdo_applovin_native_template_0_5
            }
            else -> {
                AppLogger.d(TAG, "getDynamicAdViewFromRation: template default, 1.91")
                R.layout.cdo_applovin_native_custom_ad_view_1_91
            }
        }

        val adViewBinder = MaxNativeAdViewBinder.Builder(template)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setCallToActionButtonId(R.id.cta_button)
            .build()

        val adView = MaxNativeAdView(adViewBinder, context)
        val mediaView = adView.findViewById<LinearLayout>(R.id.media_view_container)
        // Title and body text are set to black; the container behind them is painted white on
        // load.
        adView.titleTextView.setTextColor(context.getColor(android.R.color.black))
        adView.bodyTextView.setTextColor(context.getColor(android.R.color.black))

        // The ratio reaches the media container only when its params are ConstraintLayout params;
        // a value of 1.9 becomes the string "1.9", read as width to height.
        val lp = mediaView.layoutParams as? ConstraintLayout.LayoutParams

        lp?.dimensionRatio = roundedRatio.toString()

        mediaView.layoutParams = lp

        return adView
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
