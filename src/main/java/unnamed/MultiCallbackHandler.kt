/*
 * One class stands in for many callback interfaces: each instance holds a target and a type, and
 * whichever interface method the caller invokes casts target to the class that method needs. Only
 * some methods read type, to choose between two or three handlers; the rest ignore it, so a
 * creator must pair the type with a target of the right class or a ClassCastException follows. The
 * largest branch, onNativeAdLoaded with type 1, builds a native ad layout for a BiddingAdLoader,
 * colours it from the app customization and replaces the loader's parent contents with it.
 */
package unnamed

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.graphics.ColorUtils
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.databinding.DataBindingUtil

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.calldorado.CalldoradoApplication
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.ViewUtil
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.trackselection.FixedTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.vungle.ads.BannerView
import com.vungle.ads.internal.ImpressionTracker
import com.vungle.ads.internal.platform.AndroidPlatform

import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.EventListener

import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

import videomedia.photovideomaker.Utils.ADS.ConsentManger
import videomedia.photovideomaker.Utils.HomeActivity_New
import videomedia.photovideomaker.Utils.PhotoVideoMaker
import videomedia.photovideomaker.Utils.PhotoVideoMakerOnStartListener
import videomedia.photovideomaker.Utils.TinyDB
import videomedia.photovideomaker.Utils.adsManager.AppOpenCallback

class MultiCallbackHandler : SynchronizationGuard.CriticalSection<Any?>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, ImpressionTracker.ImpressionListener, OnSuccessListener<Any?>,
    EventListener.Factory, NodeVisitor, ConsentInformation.OnConsentInfoUpdateSuccessListener, OnCompleteListener<Any?>,
    AppOpenCallback, AppLovinSdk.SdkInitializationListener, NativeAd.OnNativeAdLoadedListener {
    @JvmField
    val type: Int
    @JvmField
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 1 yields a fixed selection; every other type, including 0, yields a random one.
     */
    override fun createAdaptiveTrackSelection(definition: TrackSelection.Definition): TrackSelection =
        when (type) {
            1 ->
                FixedTrackSelection.Factory.a(target as FixedTrackSelection.Factory, definition)
            else ->
                RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
        }

    override fun execute(): Any? = WorkInitializer.a(target as WorkInitializer)

    /**
     * Type 4 draws a MaskableFrameLayout's children; any other type draws a NavigationView's.
     */
    override fun run(canvas: Canvas) {
        when (type) {
            4 ->
                drawChildren(target as MaskableFrameLayout, canvas)
            else ->
                drawChildren(target as NavigationView, canvas)
        }
    }

    /** What both layouts' super.dispatchDraw does: draws each visible child at its place. */
    private fun drawChildren(group: ViewGroup, canvas: Canvas) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                // Saving before the translate and restoring after keeps each child's offset from
                // carrying into the next: a child at left 10, top 20 is drawn at (10, 20), and the
                // next child starts again from (0, 0).
                val saved = canvas.save()
                canvas.translate(child.left.toFloat(), child.top.toFloat())
                child.draw(canvas)
                canvas.restoreToCount(saved)
            }
        }
    }

    /**
     * The view and arguments are ignored; the result is whatever the drag handle returns for a
     * click action.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        (target as BottomSheetDragHandleView).performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null)

    /**
     * Type 6 gives the provider to the native component proxy; any other type gives it to the
     * remote config listener.
     */
    override fun handle(provider: Provider<Any?>) {
        when (type) {
            6 ->
                CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else ->
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Types 8 and 9 pick the coordinator and latch handlers; every other type treats target as
     * another Task.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? =
        when (type) {
            8 ->
                SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            9 ->
                Utils.c(target as CountDownLatch, task)
            else ->
                FirebaseRemoteConfig.h(target as com.google.android.gms.tasks.Task<*>, task)
        }

    /**
     * Reached through the SuccessContinuation interface: target is the fetch response and the
     * input must be a ConfigContainer.
     */
    override fun then(o: Any?): com.google.android.gms.tasks.Task<Any?> =
        ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer)

    /**
     * Target must be the AndroidPlatform and the result an AppSetIdInfo.
     */
    override fun onSuccess(result: Any?) {
        AndroidPlatform.b(target as AndroidPlatform, result as AppSetIdInfo)
    }

    /**
     * Returns the one listener held in target for every call, so all calls share it and the call
     * itself is not read.
     */
    override fun create(call: Call): EventListener {
        val eventListener = target as EventListener
        return eventListener
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (type)
        {

            // Type 1 lays out the ad for a BiddingAdLoader; any other type hands it to
            // DfpNativeLoader.
            1 -> {
                val loader = target as BiddingAdLoader


                // An ad that arrives after the loader was destroyed is destroyed at once and never
                // stored or shown.
                if (loader.destroyed) {
                    nativeAd.destroy()
                    return
                }
                // Stored before the layout is built; the steps below read the ad back through
                // loader.native.
                loader.native = nativeAd


                val dfpNativeAd = nativeAd

                val parent = loader.parent
                val nativeAdProvider = dfpNativeAd.responseInfo?.mediationAdapterClassName

                TextHelpers.appendAndLog(
                    StringBuilder().append("displayNativeAd: parent = ").append(parent).append(", native = ")
                        .append(dfpNativeAd).append(", provider = "),
                    nativeAdProvider,
                    "BiddingAdLoader"
                )

                val inflater = loader.parent.context.getSystemService("layout_inflater") as LayoutInflater

                // Inflated with no parent and not attached; the root joins loader.parent only
                // after every view is filled in.
                val binding: CdoNativeAdLayout2Binding =
                    DataBindingUtil.inflate(inflater, R.layout.cdo_native_ad_layout_2, null, false)

                val app = CalldoradoApplication.eGh(loader.context)
                val customization = app?.IqO()
                // Falls back to opaque black when the application or its customization is null.
                val bgColor = customization?.pGh(loader.context) ?: Color.BLACK

                // White text is used only when it contrasts more with the background than black would.
                if (Color.alpha(bgColor) != 255) {
                    // Any alpha below 255, for example 0x80FFFFFF, throws here before any view is
                    // filled in.
                    throw IllegalArgumentException(
                        ValueHelpers.appendToString(bgColor, TextHelpers.builderOf("background can not be translucent: #"))
                    )
                }
                // White is opaque, so no compositing happens and foreground stays white.
                val foreground = if (Color.alpha(Color.WHITE) < 255) ColorUtils.compositeColors(Color.WHITE, bgColor) else Color.WHITE
                val luminance1 = ColorUtils.calculateLuminance(foreground) + 0.05
                val luminance2 = ColorUtils.calculateLuminance(bgColor) + 0.05
                // Compares white's contrast with the background against black's. For a black
                // background, white gives 1.05 / 0.05 = 21 and black gives 0.05 / 0.05 = 1, so
                // white wins; for a white background, white gives 1.05 / 1.05 = 1 and black gives
                // 21, so black wins.
                val fontColor = if (Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2) > luminance2 / 0.05) {
                    Color.WHITE
                } else {
                    Color.BLACK
                }

                binding.nativeTemplate1TitleTv.setText(loader.native?.headline)
                binding.nativeTemplateRoot.headlineView = binding.nativeTemplate1TitleTv

                val advertiser = loader.native?.advertiser
                // A null or empty advertiser hides the sponsored view and leaves it unregistered
                // on the root.
                if (advertiser != null && advertiser.length > 0) {
                    binding.nativeTemplate1SponsoredTv.setText(loader.native?.advertiser)
                    binding.nativeTemplateRoot.advertiserView = binding.nativeTemplate1SponsoredTv
                } else {
                    binding.nativeTemplate1SponsoredTv.visibility = View.GONE
                }

                binding.nativeTemplate1BodyTv.setText(loader.native?.body)
                binding.nativeTemplateRoot.bodyView = binding.nativeTemplate1BodyTv


                binding.nativeTemplate1CtaBtn.setText(loader.native?.callToAction)
                binding.nativeTemplate1CtaBtn.setTextColor(fontColor)
                // Darker background while pressed, plain background otherwise.
                val pressedColor = CustomizationUtil.manipulateColor(bgColor, 0.7f)
                val ctaBackground = StateListDrawable()
                // The pressed state is added before the empty state set, because StateListDrawable
                // uses the first matching entry and the empty set matches every state.
                ctaBackground.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
                ctaBackground.addState(IntArray(0), ColorDrawable(bgColor))
                binding.nativeTemplate1CtaBtn.setBackground(ctaBackground)

                binding.nativeTemplateRoot.callToActionView = binding.nativeTemplate1CtaBtn


                val nativeForMedia = loader.native
                // The media view is registered only when the ad has media content.
                if (nativeForMedia != null) {
                    val mediaContent = nativeForMedia.mediaContent
                    if (mediaContent != null) {
                        binding.nativeTemplate1Media.setMediaContent(mediaContent)
                        binding.nativeTemplateRoot.mediaView = binding.nativeTemplate1Media
                    }
                }


                // The attribution badge takes the same background and text colours as the
                // call-to-action button.
                ViewUtil.changeDrawableColor(binding.nativeTemplateDfpAttributionTv.background, bgColor);
                binding.nativeTemplateDfpAttributionTv.setTextColor(fontColor)


                // A null adapter class name compares as not equal, so only an ad served through
                // that exact adapter hides the top space view.
                val isDfpLayout =
                    loader.native?.responseInfo?.mediationAdapterClassName.equals("com.google.ads.mediation.admob.AdMobAdapter")
                if (isDfpLayout) {
                    AppLogger.d("BiddingAdLoader", "buildNativeLayout: DFP layout")
                    binding.nativeTemplateTopSpaceView.visibility = View.GONE
                }

                // Called after all asset views are set on the root, so each of them is in place
                // when the ad is attached.
                loader.native?.let { binding.nativeTemplateRoot.setNativeAd(it) }

                // The parent's previous children are removed, leaving this ad layout as its only
                // child.
                loader.parent.removeAllViews()
                loader.parent.addView(binding.root)
            }

            else -> {
                DfpNativeLoader.handleAdLoaded(target as DfpNativeLoader, nativeAd)
            }
        }
    }

    /**
     * Type 13 notifies a BannerView; any other type notifies a Vungle NativeAd.
     */
    override fun onImpression(view: View) {
        when (type) {
            13 -> BannerView.a(target as BannerView, view)
            else -> com.vungle.ads.NativeAd.d(target as com.vungle.ads.NativeAd, view)
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        val act = target as Activity

        // Loads the form only when one is available, using the same callback pair as
        // ConsentDismissListener; otherwise nothing happens.
        if (ConsentManger.consentInformation.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(act,
                androidx.privacysandbox.ads.adservices.java.internal.MultiCallback(26, ConsentManger, act),
                CallbackAdapter(21)
            )

        }
    }

    override fun onComplete(task: Task<Any?>) {
        val context = target as HomeActivity_New
        // Only a successful review flow sets APP_REVIEWED; a failure leaves the stored value as it
        // was.
        if (task.isSuccessful) {
            TinyDB.getInstance(context.applicationContext)
                .putBoolean2(
                    "APP_REVIEWED",
                    true
                )
        }
    }

    override fun head(node: Node, depth: Int) {
        val accum = target as StringBuilder

        // Data, comment and CDATA nodes add their raw text in visit order with no separator;
        // elements and plain text nodes add nothing.
        when (node) {
            is DataNode -> accum.append(node.wholeData)
            is Comment -> accum.append(node.data)
            is CDataNode -> accum.append(node.wholeText)
        }
    }

    override fun onAppOpenComplete(show: Boolean) {
        val pVMaker = target as PhotoVideoMaker
        // Nothing happens when show is false; when it is true, appOpenAdManager and
        // currentActivity must both be set, or the !! throws NullPointerException.
        if (show) {
            pVMaker.appOpenAdManager!!.showAdIfAvailable(

                PhotoVideoMaker.currentActivity!!,
                (PhotoVideoMakerOnStartListener())
            )
        }
    }
    /**
     * Target must be the EventGDTLogger and the input a SessionEvent.
     */
    override fun apply(sessionEvent: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, sessionEvent as SessionEvent)
    }

    override fun onSdkInitialized(p0: AppLovinSdkConfiguration) {
        // The configuration is not read; a null target means initialization finishes without
        // running anything.
        val onComplete = target as (() -> Unit)?
        if (onComplete != null) {
            onComplete()
        }
    }
}
