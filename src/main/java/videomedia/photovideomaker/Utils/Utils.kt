/*
 * Holds process-wide app state in one Kotlin object and provides helpers for reward gating,
 * connectivity checks, interstitial loading and a reward prompt dialog. The premium flag, the
 * style, filter, font and transition lists, and the endpoint and ad-unit strings live only in
 * memory and reset when the process restarts. isRewardedValid reads a per-module flag and expiry
 * time from AppConfiguration; CropRewardTimer and EffectRewardTimer clear the crop and effect
 * flags. showInterstitial checks isPremium and connectivity, builds a MaxInterstitialAd kept in
 * MaxAdManager, and passes load events to the caller's InterAdListener through
 * InterAdLoadCallback. showRewardedDialog forwards the user's button choice to a
 * HomeActivity_New.MyListner.
 */
package videomedia.photovideomaker.Utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.dordavia.model.AudioMusicInfo
import com.dordavia.model.StyleInfo
import com.dordavia.model.TransitionInfo
import com.dordavia.model.TtfInfo
import com.dordavia.model.WebFilterInfo
import com.dordavia.utils.AppConfiguration
import java.text.SimpleDateFormat
import java.util.Date
import videomedia.photovideomaker.R
import videomedia.photovideomaker.Utils.adsManager.AmazonInterLoadCallback
import videomedia.photovideomaker.Utils.adsManager.InterAdLoadCallback
import videomedia.photovideomaker.Utils.adsManager.MaxAdManager
import videomedia.photovideomaker.Utils.adsManager.MaxUtils

object Utils {

    enum class AdType {
        ADMOB, TAPPX, IS
    }

    @JvmField var musicObject: AudioMusicInfo? = null
    @JvmField var showAds: Boolean = true
    /**
     * showInterstitial checks this first; when it is true, no ad is created and the listener gets
     * no callback.
     */
    @JvmField var isPremium: Boolean = false
    var cachedCategory: String? = null
    @JvmField var intervalCounter = 0

    /**
     * A NativeAd stored here stays reachable for the life of the process until the field is
     * replaced or set to null.
     */
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var secondNativeAd: NativeAd? = null
    var lastAdUnit: String? = null

    /**
     * These are twelve transition lists, numbered 0 to 11. Each is a mutable ArrayList shared by
     * every caller, so both mutating a list and reassigning the field affect all readers.
     */
    @JvmField var transitionPack0 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack1 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack2 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack3 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack4 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack5 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack6 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack7 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack8 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack9 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack10 = ArrayList<TransitionInfo>()
    @JvmField var transitionPack11 = ArrayList<TransitionInfo>()

    /**
     * The full and selected style, filter and font lists are separate ArrayList instances, so
     * adding to one leaves the others unchanged.
     */
    @JvmField var styleInfos = ArrayList<StyleInfo>()
    @JvmField var selectedStyles = ArrayList<StyleInfo>()
    @JvmField var currentStyles = ArrayList<StyleInfo>()
    @JvmField var webFilterInfos = ArrayList<WebFilterInfo>()
    @JvmField var selectedFilterInfos = ArrayList<WebFilterInfo>()

    @JvmField var ttfList = ArrayList<TtfInfo>()
    @JvmField var ttfSelected = ArrayList<TtfInfo>()


    var pendingText: String = ""
    var pendingTitle: String = ""
    var pendingNote: String = ""
    @JvmField var apiUrl: String = "https://www.mixservice.example/third_party_service/app_service.php"

    @JvmField var bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"
    @JvmField var interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    @JvmField var nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID"

    var rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID"
    @JvmField var firebaseSubscriptionEvent = "subscribed_users"
    @JvmField var firebaseYearlyPurchaseEvent: String = "subscription_yearly"
    @JvmField var firebaseWeeklyPurchaseEvent: String = "subscription_weekly"

    @JvmField var adjustSubscriptionEvent: String = "c1c8yu"
    @JvmField var adjustYearlyPurchaseEvent: String = "tl8rmn"
    @JvmField var adjustWeeklyPurchaseEvent: String = "qz18i5"

    @JvmField var appDataList = ArrayList<AppAddDataList>()
    var mainApiUrl: String = "http://www.backend.example/API/photo_video.php"
    @JvmField var isLoadingData: Boolean = false
    @JvmField var privacyPolicyUrl: String = "https://www.privacy.example/privacy-policy-apps.html"
    var savedIds = ArrayList<Int>()
    var defaultValue = "none"
    @JvmField var isEditing = false
    var isDownloading = false

    var isExporting = false
    @JvmField var pendingMediaPath: String? = null

    @JvmField var pendingMediaType: String? = null
    var isReportEnabled = true
    @JvmField var isFirstLaunch = true
    @JvmField var statusFilePrefix = "status"
    @JvmField var exportedVideoPath: String? = null
    @JvmField var forceUpdate = ""
    @JvmField var updateImageUrl = ""
    @JvmField var updateLink = ""



    /**
     * The endpoints below are plain mutable fields. transitionDataUrl and transitionDataUrl2 start
     * with the same value but are independent, so changing one does not change the other.
     */
    @JvmField var reportUrl = "http://www.backend.example/API/photovideo_report.php"
    @JvmField var dataApiUrl = "http://www.backend.example/API/photovideo_data.php"
    var templateUrl = "http://www.backend.example/API/text_template1.php"
    var ttfUrl = "http://www.backend.example/API/text_ttf.php"
    var musicUrl = "http://www.backend.example/API/text_music.php"
    var effectTypeUrl = "http://www.backend.example/API/text_effecttype.php"
    var effectCategoryUrl = "http://www.backend.example/API/text_effectcategory.php"
    var effectFilterUrl = "http://www.backend.example/API/text_effectfilter.php"
    @JvmField var transitionCategoryUrl = "http://www.backend.example/API/text_effecttransitioncategory.php"
    var transitionDataUrl = "http://www.backend.example/API/text_effecttransitiondata.php"
    @JvmField var transitionUrl = "http://www.backend.example/API/text_transition.php"
    var transitionDataUrl2 = "http://www.backend.example/API/text_effecttransitiondata.php"
    @JvmField var proStickerCatUrl = "http://www.backend.example/API/text_prosticker_cat.php"
    @JvmField var proStickerUrl = "http://www.backend.example/API/text_prosticker.php"
    @JvmField var proFilterCatUrl = "http://www.backend.example/API/text_profilter_cat.php"
    @JvmField var proFilterUrl = "http://www.backend.example/API/text_profilter.php"
    @JvmField var proTtfCatUrl = "http://www.backend.example/API/text_prottf_cat.php"
    @JvmField var proTtfUrl = "http://www.backend.example/API/text_prottf.php"

    var iconUrl = "http://www.backend.example/API/text_icon.php"
    var iconDataUrl = "http://www.backend.example/API/text_icondata.php"
    var subtitleStickerUrl = "http://www.backend.example/photo_video_maker/text_subtitle_sticker.php"
    var effectFontFamilyUrl = "http://www.backend.example/photo_video_maker/text_effectfontfamily.php"



    /**
     * Parses both times as "MM/dd/yyyy HH:mm:ss" in the default locale and time zone. Returns the
     * whole hours of (time2 - time1). For example, 10:00:00 one day to 13:30:00 the next day is
     * 27.5 hours and returns 27. The result is negative when time2 is earlier, and 0 if either
     * string fails to parse.
     */
    @JvmStatic
    fun hoursBetween(time1: String, time2: String): Int {
        // The value stays 0 if parsing throws, which is how a bad input produces 0 instead of an
        // error.
        var finalhour: Long = 0
        val date1: Date
        val date2: Date
        // SimpleDateFormat is not thread-safe, and a new instance per call keeps concurrent
        // callers apart. It is lenient by default, so an out-of-range field such as month 13 rolls
        // into the next year instead of failing.
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            // DateFormat.parse returns a Date or throws ParseException; any exception here goes to
            // the catch below and leaves finalhour at 0.
            date1 = sdf.parse(time1)!!
            date2 = sdf.parse(time2)!!
            val difference = date2.time - date1.time
            val diff = difference / 1000 % 60
            val min = difference / (60 * 1000) % 60
            // Long division truncates toward zero. For example, time2 being 90 minutes earlier
            // gives -5,400,000 / 3,600,000 = -1, not -2.
            finalhour = difference / (60 * 60 * 1000)
            val days = difference / (1000 * 60 * 60 * 24)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalhour.toInt()
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // activeNetworkInfo is null when there is no default network. isConnectedOrConnecting also
        // counts a network that is still connecting as available.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    @JvmStatic
    fun isRewardedValid(module: String): Boolean {
        var isShowed = false
        var time:Long = 0
        // A module name outside these six cases leaves isShowed false and time 0, so the result is
        // false.
        when (module) {
            "crop" -> {
                isShowed = AppConfiguration.isRewardedShown("rewarded_showed_crop")
                // Each module has its own pair of keys: a shown flag, and a time that the check
                // below treats as an epoch-millisecond expiry.
                time = AppConfiguration.getRewardedTime("rewarded_TIME_crop")
            }
            "effect" -> {
                isShowed = AppConfiguration.isRewardedShown("rewarded_showed_effect")
                time = AppConfiguration.getRewardedTime("rewarded_TIME_effect")
            }
            "music" -> {
                isShowed = AppConfiguration.isRewardedShown("rewarded_showed_music")
                time = AppConfiguration.getRewardedTime("rewarded_TIME_music")
            }
            "preview_crop" -> {
                isShowed = AppConfiguration.isRewardedShown("rewarded_showed_preview_crop")
                time = AppConfiguration.getRewardedTime("rewarded_TIME_preview_crop")
            }
            "sticker" -> {
                isShowed = AppConfiguration.isRewardedShown("rewarded_showed_sticker")
                time = AppConfiguration.getRewardedTime("rewarded_TIME_sticker")
            }
            "preview_effect" -> {
                isShowed = AppConfiguration.isRewardedShown("rewarded_showed_preview_effect")
                time = AppConfiguration.getRewardedTime("rewarded_TIME_preview_effect")
            }
        }
        // The reward is valid only while the flag is set and the current time has not passed the
        // stored expiry. For example, time = now + 60000 stays valid for one more minute, and an
        // expiry equal to now still counts. The timers can clear the flag earlier.
        if (isShowed && System.currentTimeMillis() <= time) {
            return true
        }

        return false

    }

    /**
     * These are callbacks for an interstitial load. showInterstitial wraps the listener in
     * InterAdLoadCallback, and it returns without calling any of them when the user is premium or
     * offline.
     */
    interface InterAdListener {
        fun loaded()
        fun failed()
        fun closed()
    }

    @JvmStatic
    fun showInterstitial(activity: FragmentActivity, listener: InterAdListener) {
        if (isPremium) {
            return
        }
        // When the device is offline, nothing is created and the listener is not called.
        if (MaxUtils.isNetworkAvailable(activity)) {
            // Every call builds a new MaxInterstitialAd that replaces the previous one in
            // MaxAdManager.interstitialAd.
            MaxAdManager.interstitialAd = MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity)
            if (MaxAdManager.shouldLoadAmazonInter) {
                // The flag is cleared before the Amazon request, so the next call takes the else
                // branch unless other code sets it again.
                MaxAdManager.shouldLoadAmazonInter = false
                val adRequest = DTBAdRequest()
                adRequest.setSizes(DTBAdSize.DTBInterstitialAdSize("YOUR_AMAZON_INTERSTITIAL_SLOT_UUID"))
                adRequest.loadAd(AmazonInterLoadCallback())
            } else {
                MaxAdManager.interstitialAd!!.loadAd()
            }
            MaxAdManager.interstitialAd!!.setListener(InterAdLoadCallback(listener))
            MaxAdManager.interstitialAd!!.loadAd()
        }
    }

    @JvmStatic
    fun showRewardedDialog(activity: Activity, listener: HomeActivity_New.MyListner) {
        val customDialog = Dialog(activity)
        customDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_old_reward, null))
        // The dialog cannot be cancelled, so back presses and outside taps do not close it; the
        // three buttons are the only way to dismiss it.
        customDialog.setCancelable(false)
        val closeView = customDialog.findViewById<ImageView>(R.id.img_close)
        val button_ok = customDialog.findViewById<Button>(R.id.button_watch)
        val premiumButton = customDialog.findViewById<Button>(R.id.btnPremium)
        closeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Close only dismisses the dialog; the listener is not told.
                customDialog.dismiss()
            }
        })
        button_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog is dismissed before the callback, and the listener receives that
                // already-dismissed dialog.
                customDialog.dismiss()
                listener.onRewardedClick(customDialog)
            }
        })
        premiumButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                customDialog.dismiss()
                listener.onPremiumClick(customDialog)
            }
        })
        customDialog.show()
        // The window is non-null once show() has run. A transparent background removes the default
        // dialog fill, so only the inflated layout's own drawing shows.
        customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


}
