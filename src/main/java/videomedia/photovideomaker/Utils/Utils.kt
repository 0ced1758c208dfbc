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

/**
 * Process-wide mutable state shared by screens, listeners and ad code. No field here is
 * synchronized, and the lists start empty.
 */
object Utils {

    enum class AdType {
        ADMOB, TAPPX, IS
    }

    var musicObject: AudioMusicInfo? = null
    var showAds: Boolean = true
    var isPremium: Boolean = false
    var cachedCategory: String? = null
    var adLoadCount = 0

    var nativeAd: NativeAd? = null
    var nativeAdSecond: NativeAd? = null
    var lastAdUnit: String? = null

    var transitionList1 = ArrayList<TransitionInfo>()
    var transitionList2 = ArrayList<TransitionInfo>()
    var transitionList3 = ArrayList<TransitionInfo>()
    var transitionList4 = ArrayList<TransitionInfo>()
    var transitionList5 = ArrayList<TransitionInfo>()
    var transitionList6 = ArrayList<TransitionInfo>()
    var transitionList7 = ArrayList<TransitionInfo>()
    var transitionList8 = ArrayList<TransitionInfo>()
    var transitionList9 = ArrayList<TransitionInfo>()
    var transitionList10 = ArrayList<TransitionInfo>()
    var transitionList11 = ArrayList<TransitionInfo>()
    var transitionList12 = ArrayList<TransitionInfo>()

    var styleList1 = ArrayList<StyleInfo>()
    var styleList2 = ArrayList<StyleInfo>()
    var styleList3 = ArrayList<StyleInfo>()
    var webFilterList1 = ArrayList<WebFilterInfo>()
    var webFilterList2 = ArrayList<WebFilterInfo>()

    var ttfList1 = ArrayList<TtfInfo>()
    var ttfList2 = ArrayList<TtfInfo>()


    var pendingText: String = ""
    var pendingTitle: String = ""
    var pendingNote: String = ""
    var apiUrl: String = "https://www.mixservice.example/third_party_service/app_service.php"

    var bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID"
    var interAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    var rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID"
    var subscribedUsersKey = "subscribed_users"
    var yearlySubscriptionKey: String = "subscription_yearly"
    var weeklySubscriptionKey: String = "subscription_weekly"

    var keyCodeA: String = "c1c8yu"
    var keyCodeB: String = "tl8rmn"
    var keyCodeC: String = "qz18i5"

    var appAddDataList = ArrayList<AppAddDataList>()
    var mainApiUrl: String = "http://www.backend.example/API/photo_video.php"
    var isDataLoaded: Boolean = false
    var privacyPolicyUrl: String = "https://www.privacy.example/privacy-policy-apps.html"
    var savedIds = ArrayList<Int>()
    var defaultValue = "none"
    var isEditing = false
    var isDownloading = false

    var isExporting = false
    var pendingMediaPath: String? = null

    var pendingMediaType: String? = null
    var isReportEnabled = true



    var reportUrl = "http://www.backend.example/API/photovideo_report.php"
    var dataUrl = "http://www.backend.example/API/photovideo_data.php"
    var templateUrl = "http://www.backend.example/API/text_template1.php"
    var ttfUrl = "http://www.backend.example/API/text_ttf.php"
    var musicUrl = "http://www.backend.example/API/text_music.php"
    var effectTypeUrl = "http://www.backend.example/API/text_effecttype.php"
    var effectCategoryUrl = "http://www.backend.example/API/text_effectcategory.php"
    var effectFilterUrl = "http://www.backend.example/API/text_effectfilter.php"
    var transitionCategoryUrl = "http://www.backend.example/API/text_effecttransitioncategory.php"
    var transitionDataUrl = "http://www.backend.example/API/text_effecttransitiondata.php"
    var transitionUrl = "http://www.backend.example/API/text_transition.php"
    var transitionDataUrl2 = "http://www.backend.example/API/text_effecttransitiondata.php"
    var proStickerCatUrl = "http://www.backend.example/API/text_prosticker_cat.php"
    var proStickerUrl = "http://www.backend.example/API/text_prosticker.php"
    var proFilterCatUrl = "http://www.backend.example/API/text_profilter_cat.php"
    var proFilterUrl = "http://www.backend.example/API/text_profilter.php"
    var proTtfCatUrl = "http://www.backend.example/API/text_prottf_cat.php"
    var proTtfUrl = "http://www.backend.example/API/text_prottf.php"

    var iconUrl = "http://www.backend.example/API/text_icon.php"
    var iconDataUrl = "http://www.backend.example/API/text_icondata.php"
    var subtitleStickerUrl = "http://www.backend.example/photo_video_maker/text_subtitle_sticker.php"
    var effectFontFamilyUrl = "http://www.backend.example/photo_video_maker/text_effectfontfamily.php"



    /**
     * Parses both times as "MM/dd/yyyy HH:mm:ss" in the default locale and time zone. Returns only
     * the hour part of (time2 - time1), wrapped at 24. For example, 10:00:00 one day to 13:30:00
     * the next day is 27.5 hours and returns 3. The result is negative when time2 is earlier, and
     * 0 if either string fails to parse.
     */
    fun hoursBetween(time1: String, time2: String): Int {
        var finalhour: Long = 0
        val date1: Date
        val date2: Date
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            date1 = sdf.parse(time1)!!
            date2 = sdf.parse(time2)!!
            val difference = date2.time - date1.time
            val diff = difference / 1000 % 60
            val min = difference / (60 * 1000) % 60
            // The % 24 throws away whole days, so a difference of exactly 48 hours returns 0.
            finalhour = difference / (60 * 60 * 1000) % 24
            val days = difference / (1000 * 60 * 60 * 24)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalhour.toInt()
    }

    /**
     * Also returns true while a connection is still being set up, so true does not mean traffic
     * can flow yet.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * True only when the module's "shown" flag is set and its stored expiry time has not passed.
     * Any module name not listed below always gives false.
     */
    fun isRewardedValid(module: String): Boolean {
        var isShowed = false
        var time:Long = 0
        when (module) {
            "crop" -> {
                isShowed = AppConfiguration.isRewardedShown("rewarded_showed_crop")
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
        // The stored time is compared with System.currentTimeMillis, so it must be an
        // epoch-millisecond deadline. The check is inclusive: equal to the deadline still counts
        // as valid.
        if (isShowed && System.currentTimeMillis() <= time) {
            return true
        }

        return false

    }

    interface InterAdListener {
        fun loaded()
        fun failed()
        fun closed()
    }

    /**
     * Returns without calling the listener for premium users or when MaxUtils reports no network.
     * Callers must not rely on a callback arriving. Each call replaces MaxAdManager.interstitialAd
     * with a new instance.
     */
    fun showInterstitial(activity: FragmentActivity, listener: InterAdListener) {
        if (isPremium) {
            return
        }
        if (MaxUtils.isNetworkAvailable(activity)) {
            MaxAdManager.interstitialAd = MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity)
            // The flag is cleared before the request, so the Amazon slot is requested only once
            // per time the flag is set.
            if (MaxAdManager.shouldLoadAmazonInter) {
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

    /**
     * The dialog is not cancelable, so it closes only through its three buttons. Each button
     * dismisses it before calling the listener. Close notifies nobody, and the listener receives
     * the already-dismissed dialog.
     */
    fun showRewardedDialog(activity: Activity, listener: HomeActivity_New.MyListner) {
        val customDialog = Dialog(activity)
        customDialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_old_reward, null))
        customDialog.setCancelable(false)
        val closeView = customDialog.findViewById<ImageView>(R.id.img_close)
        val button_ok = customDialog.findViewById<Button>(R.id.button_watch)
        val premiumButton = customDialog.findViewById<Button>(R.id.btnPremium)
        closeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                customDialog.dismiss()
            }
        })
        button_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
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
        // Clears the default dialog background so only the inflated layout is drawn.
        customDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


}
