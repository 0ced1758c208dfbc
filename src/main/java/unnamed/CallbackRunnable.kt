/*
 * Packs a numbered callback and two arguments into one Runnable so it can be run later on any
 * thread. run() picks the target by type. Types 0 to 25 forward both arguments, cast to the types
 * each target expects, to a static method of an ad SDK class. Type 26 pushes product details to
 * billing listeners, and every other number is handled as an app open ad load timeout. The casts
 * are unchecked, so a type paired with arguments of the wrong classes throws ClassCastException
 * only when run() executes, not at construction.
 */
package unnamed

import android.app.ApplicationExitInfo
import android.content.Context
import android.util.Log
import android.view.WindowInsets
import android.webkit.WebView

import androidx.core.util.Consumer

import com.android.billingclient.api.ProductDetails
import com.inmobi.media.b2
import com.inmobi.media.f2
import com.inmobi.media.w0
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.load.AdLoaderCallback
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.persistence.FilePreferences
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.VungleWebClient

import java.io.Serializable

import videomedia.iap.BillingServiceListener
import videomedia.iap.IBillingService
import videomedia.photovideomaker.Utils.adsManager.AppOpenCallback
import videomedia.photovideomaker.Utils.adsManager.MaxAppOpenAdManager

/** Runs one of several deferred callbacks, chosen by [type], on the two captured arguments. */
class CallbackRunnable : Runnable {
    /**
     * Chooses the branch in run() and is fixed at construction, so one instance always runs the
     * same callback.
     */
    val type: Int
    /**
     * The arguments are untyped and cast in run(). What each one holds depends on type: for
     * example, the billing service and product map for 26, or the ad manager and callback for the
     * timeout branch.
     */
    val first: Any?
    val second: Any?

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Shortcut for type 13. It stores the target in first and the context in second, and branch 13
     * passes them back as context, then target.
     */
    constructor(context: Context, target: w0.c) {
        type = 13
        second = context
        first = target
    }

    override fun run() {
        when (type) {
            0 -> com.inmobi.media.b7.a(first as com.inmobi.media.b7, second as Context)
            1 -> com.inmobi.media.b8.a(first as com.inmobi.media.b8, second as com.inmobi.media.de)
            2 -> com.inmobi.media.gb.a(first as com.inmobi.media.gb, second as String)
            3 -> com.inmobi.media.gd.a(first as com.inmobi.media.gd, second)
            4 -> com.inmobi.media.h2.a(first as f2, second as com.inmobi.media.e5)
            5 -> com.inmobi.media.j8.a(first, second as com.inmobi.media.j8)
            6 -> com.inmobi.media.k6.a(first as com.inmobi.media.k6, second as com.inmobi.media.h9)
            7 -> com.inmobi.media.l9.a(first as com.inmobi.media.b9, second as com.inmobi.media.c9)
            8 -> com.inmobi.media.n6.a(first as com.inmobi.media.n6, second as b2)
            9 -> com.inmobi.media.p3.a(first as WindowInsets, second as Context)
            10 -> com.inmobi.media.pb.a(first as com.inmobi.media.pb, second as com.inmobi.media.rb)
            11 -> com.inmobi.media.s0.a(first as com.inmobi.media.s0, second as ApplicationExitInfo)
            12 -> com.inmobi.media.v7.a(first as com.inmobi.media.z1, second as com.inmobi.media.v7)
            13 -> w0.c.a(second as Context, first as w0.c)
            14 -> InMobiSdk.c(first as SdkInitializationListener, second as String)
            15 -> UnityAdsSDK.a(first as IUnityAdsTokenListener, second as String)
            16 -> BiddingBaseManager.b(first as BiddingBaseManager, second as String)
            17 -> BiddingBaseManager.c(first as BiddingBaseManager, second as BiddingSignals)
            18 -> ShowOperationState.a(first as ShowOperationState, second as UnityAds.UnityAdsShowCompletionState)
            19 -> ShowOperationState.b(first as ShowOperationState, second as String)
            // first is cast to a nullable Int, so a null value passes through to Store.a.
            20 -> Store.a(first as Int?, second as String)
            21 -> VungleInitializer.a(first as InitializationListener, second as VungleError)
            22 -> BaseAdLoader.a(first as BaseAdLoader, second as AdLoaderCallback)
            23 -> FilePreferences.a(first as FilePreferences, second as Serializable)
            24 -> AndroidPlatform.a(first as AndroidPlatform, second as Consumer<*>)
            25 -> VungleWebClient.b(first as VungleWebClient, second as WebView)
            26 -> {
                val billingService = first as IBillingService
                val iapKeyPrices = second as Map<String, ProductDetails>
                // Purchase listeners are notified before subscription listeners, and each gets the
                // same map. An empty list simply notifies no one.
                for (listener in billingService.purchaseListeners as List<BillingServiceListener>) {
                    listener.onProductDetailsReceived(iapKeyPrices)
                }
                for (listener in billingService.subscriptionListeners as List<BillingServiceListener>) {
                    listener.onProductDetailsReceived(iapKeyPrices)
                }
            }
            else -> {
                // Load timeout: give up on a still pending app open ad load.
                val adManager = first as MaxAppOpenAdManager
                val callback = second as AppOpenCallback
                // Cleared on both paths, so no timeout is shown as pending even when the load had
                // already ended.
                adManager.isTimeoutPending = false
                // When the load finished before the timeout ran, nothing else changes and the
                // callback is not called.
                if (adManager.isLoadingAd) {
                    // State is updated before onAppOpenComplete(false), so the callback already sees
                    // the load as over and timed out.
                    adManager.isLoadingAd = false
                    adManager.isLoadTimedOut = true
                    callback.onAppOpenComplete(false)
                    Log.d("AppOpenAdManager", "Ad loading timeout reached.")
                }
            }
        }
    }
}
