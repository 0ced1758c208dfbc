/*
 * Runs one of many callbacks chosen by number, first casting the held object to the type that
 * callback needs. Numbers 0 to 18 each map to one fixed call. Any other number treats the object
 * as a billing service and tells each of its subscription listeners that the subscription was
 * cancelled. The object and number are not checked against each other when the runnable is built,
 * so a mismatch only fails when run executes.
 */
package unnamed

import com.inmobi.media.o2
import com.inmobi.media.v1
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.util.ActivityManager

import videomedia.iap.IBillingService
import videomedia.iap.SubscriptionServiceListener

/**
 * The number must match the runtime type of object. Otherwise run throws ClassCastException, and a
 * null object throws for every cast to a non-null type.
 */
class ActionRunnable(val `object`: Any?, val number: Int) : Runnable {
    override fun run() {
        when (number) {
            0 -> com.inmobi.media.n4.a(`object` as com.inmobi.media.n4)
            // the listener here is always null
            1 -> (null as o2.b?)?.a(`object` as List<Nothing>)
            2 -> com.inmobi.media.s0.a(`object` as com.inmobi.media.s0)
            3 -> com.inmobi.media.s7.a(`object` as com.inmobi.media.s7)
            4 -> v1.a(`object` as v1)
            5 -> com.inmobi.media.vd.a(`object` as com.inmobi.media.vd)
            6 -> com.inmobi.media.w2.a(`object` as com.inmobi.media.w2)
            7 -> InMobiUnifiedIdService.a(`object` as InMobiUserDataModel)
            8 -> InMobiUnifiedIdService.b(`object` as InMobiUnifiedIdInterface)
            9 -> UnityAdsImplementation.a(`object` as IUnityAdsTokenListener)
            10 -> BiddingBaseManager.a(`object` as BiddingBaseManager)
            11 -> ShowOperationState.c(`object` as ShowOperationState)
            12 -> BannerView.a(`object` as BannerView)
            13 -> ScarBannerContainer.a(`object` as ScarBannerContainer)
            // This case calls a method on the listener itself instead of handing the object to a
            // static method of another class.
            14 -> (`object` as IUnityAdsInitializationListener).onInitializationComplete()
            15 -> AnalyticsClient.c(`object` as VungleThreadPoolExecutor)
            16 -> BaseAd.b(`object` as BaseAd)
            17 -> OMInjector.a(`object` as OMInjector)
            18 -> ActivityManager.a(`object` as ActivityManager)
            else -> {
                // Every number outside 0 to 18, negatives included, lands here, so the object must
                // then be an IBillingService.
                val billingService = `object` as IBillingService
                // The list cast is unchecked, so each element is only cast to
                // SubscriptionServiceListener as the loop reads it. An empty list notifies no one.
                for (purchaseServiceListener in billingService.subscriptionListeners as List<SubscriptionServiceListener>) {
                    purchaseServiceListener.onSubscriptionCancelled()
                }
            }
        }
    }
}
