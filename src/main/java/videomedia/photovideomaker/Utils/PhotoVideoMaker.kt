package videomedia.photovideomaker.Utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import coil.ImageLoader
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.applovin.mediation.ads.MaxAdView
import com.calldorado.Calldorado
import com.dordavia.SdkEntry
import com.dordavia.utils.AppConfiguration
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.MultiCallbackHandler
import videomedia.photovideomaker.Utils.adsManager.MaxAdManager
import videomedia.photovideomaker.Utils.adsManager.MaxAppOpenAdManager
import videomedia.photovideomaker.Utils.adsManager.MaxRewarded
import videomedia.photovideomaker.Utils.quimera.QuimeraInit
import videomedia.photovideomaker.Utils.calldorado.AftercallCustomView

/**
 * The application: holds the app-wide image loader and app-open ad, tracks the activity in front,
 * and offers the app-open ad each time the app comes back to the foreground while allowed; it
 * registers the after-call view with Calldorado.
 */
class PhotoVideoMaker : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    var appOpenAdManager: MaxAppOpenAdManager? = null
    private val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(this) }

    /** The app's one Volley queue: every server list and pack request goes through it. */
    fun addFacebookRequest(request: Request<*>) {
        requestQueue.add(request)
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(this)

    /** Starts the editing layer (and its engine) for this app. */
    fun initSdk() {
        SdkEntry.initialize(this)
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // Fresco shows the draft covers (SimpleDraweeView); its Java transcoder and buffer memory
        // need none of its native libraries.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build(), null, false)
        instance = this
        imageLoader = ImageLoader(this)
        appOpenAdManager = MaxAppOpenAdManager(this)
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        QuimeraInit.start(this)
        Calldorado.setAftercallCustomView(this, AftercallCustomView(this))
    }

    override fun onStart(owner: LifecycleOwner) {
        if (isAppOpenAllowed) {
            appOpenAdManager!!.loadAd(MultiCallbackHandler(this, 0))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    companion object {
        lateinit var instance: PhotoVideoMaker
        lateinit var imageLoader: ImageLoader
        var currentActivity: Activity? = null
        var isAppOpenAllowed = true
        var isAdsEnabled = false

        /** How long a watched rewarded ad unlocks its feature. */
        const val REWARD_MILLIS = 24 * 60 * 60 * 1000L

        /** The MAX banner in container; MaxAdManager keeps it so that a screen can destroy it. */
        fun loadAdaptiveBanner2(activity: Activity, container: FrameLayout?) {
            if (Utils.isPremium) {
                return
            }
            val adView = MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", activity)
            container!!.removeAllViews()
            container.addView(adView)
            MaxAdManager.adView = adView
            adView.loadAd()
        }

        /**
         * Loads and shows a rewarded ad; once the user is rewarded, the feature named by key is
         * unlocked until REWARD_MILLIS from now (read back by Utils.isRewardedValid).
         */
        fun loadRewardedAd(activity: Activity, key: String) {
            MaxRewarded.loadRewardedAd(activity, {
                MaxRewarded.showRewardedAd(activity, {}, {
                    AppConfiguration.setIsRewardedShowed("rewarded_showed_$key", true)
                    AppConfiguration.setRewardedTime("rewarded_TIME_$key", System.currentTimeMillis() + REWARD_MILLIS)
                })
            }, {
                Log.d("PhotoVideoMaker", "no rewarded ad for $key")
            })
        }
    }
}
