/*
 * Bundles many single-method callback implementations into one class. Each instance carries an
 * integer selector and two captured values. Whichever interface method the caller invokes casts
 * those values to the types that callback expects, then forwards them with the callback's own
 * arguments to a static helper. Only invoke(listener), execute and then read the selector; every
 * other method assumes the instance was built for that one callback. The casts are not checked
 * against the selector, so an instance built for one callback but called as another fails with
 * ClassCastException at the first cast. Nothing inside the class is mutated; shared state lives in
 * the targets, such as ConsentManger and the billing service's product map.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.applovin.exoplayer2.a.b
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.h.m
import com.applovin.exoplayer2.l.p
import com.applovin.exoplayer2.m.o
import com.applovin.impl.mediation.debugger.ui.d.d
import com.applovin.impl.privacy.a.c
import com.applovin.impl.sdk.n
import com.calldorado.Calldorado
import com.calldorado.ad.pGh
import com.calldorado.configs.Configs
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.CampaignUtil
import com.calldorado.util.GenericCompletedListener
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import java.io.File
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

import unnamed.AdvertisingIdLoader
import unnamed.BooleanResultListener
import unnamed.CallbackRunnable
import unnamed.ConsentDismissListener
import unnamed.PurchaseNotifier
import unnamed.ResultHandler
import unnamed.StringBuilderUtil

import videomedia.iap.BillingService
import videomedia.photovideomaker.Utils.ADS.ConsentManger

// Shared implementation of several callback interfaces. [a] selects the target where one
// interface method serves more than one callback; [b] and [c_3] hold the captured values.
class MultiCallback(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c_3: Any?
) :
    CallbackToFutureAdapter.Resolver<Any?>,
    ApsInitializationListener,
    ApsAsyncUtil.ApsReturnRunnable,
    p.a_2<Any?>,
    p.b<Any?>,
    d.a_2,
    c.a_2,
    GenericCompletedListener,
    BooleanResultListener,
    CampaignUtil.ReferralListener,
    AdvertisingIdLoader.Listener,
    ViewIndexingTrigger.OnShakeListener,
    FileDownloadTask.Callback,
    SynchronizationGuard.CriticalSection<Any?>,
    Continuation<Any?, Any?>,
    ConsumeResponseListener,
    ProductDetailsResponseListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    /**
     * Bridges a coroutine Deferred held in b to the completer, and returns c_3 as the tag
     * CallbackToFutureAdapter uses to describe the future. The opt-in is needed because
     * getCompleted is an experimental coroutine API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<Any?>
    ): Any? {
        val deferred = b as Deferred<Any?>
        // Completes the future with the outcome of the deferred
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                // A null cause means normal completion, so getCompleted cannot throw here. A
                // CancellationException becomes a cancelled future rather than a failed one, and
                // any other throwable becomes the future's exception.
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        return c_3
    }

    /**
     * The loaded form is stored in ConsentManger before the status check, so it stays reachable
     * even when it is not shown. It is shown over the activity from c_3 only while the status is
     * REQUIRED, with a dismiss listener bound to that same activity.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        val activity = c_3 as Activity
        ConsentManger.consentForm = form
        if (ConsentManger.consentInformation.consentStatus ==
            ConsentInformation.ConsentStatus.REQUIRED
        ) {
            ConsentManger.consentForm.show(
                activity,
                ConsentDismissListener(activity)
            )
        }
    }

    /**
     * Expects b to be the billing service and c_3 to be the purchase that was consumed; the
     * purchaseToken argument is never read.
     */
    override fun onConsumeResponse(
        result: BillingResult,
        purchaseToken: String
    ) {
        val receiver = b as BillingService
        val purchase: Purchase = c_3 as Purchase
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Posting to a Handler on the main looper makes PurchaseNotifier run on the main
            // thread, whichever thread the billing library calls back on.
            Handler(Looper.getMainLooper()).post(
                PurchaseNotifier(receiver, purchase, false, 1)
            )
        } else {
            // A non-OK response code is only logged with the library's debug message. The purchase
            // is neither retried nor reported to the receiver.
            Log.d(
                "GoogleBillingService",
                StringBuilderUtil.create("Handling consumables : Error during consumption attempt -> ")
                    .append(result.debugMessage).toString()
            )
        }
    }

    /**
     * Expects b to be the billing service and c_3 to be a no-argument function to run once the
     * response has been handled.
     */
    override fun onProductDetailsResponse(
        result: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val receiver = b as BillingService
        val function = c_3 as Function0<*>
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            for (item in productDetailsList) {
                // Entries are keyed by product ID, so details for a product seen again replace the
                // earlier ones. The map is not cleared here, so entries build up across queries.
                receiver.productDetailsMap.put(item.productId, item)
            }
            // The whole accumulated map, not just this response's list, is handed to the main
            // thread.
            Handler(Looper.getMainLooper()).post(
                CallbackRunnable(26, receiver, receiver.productDetailsMap)
            )
        }
        // Runs in both the success and the error case, so whoever waits on c_3 is released even
        // when the map was left untouched.
        function.invoke()
    }

    /**
     * Forwards the advertising ID info, which may be null, together with the configs from b and
     * the referral listener from c_3.
     */
    override fun onAdvertisingIdInfo(info: AdvertisingIdClient.Info?) {
        CampaignUtil.a(
            b as Configs,
            c_3 as CampaignUtil.ReferralListener,
            info
        )
    }

    /**
     * Passes the locked flag on with the context from b and the calendar from c_3.
     */
    override fun onResult(phoneLocked: Boolean) {
        StatsReceiver.a(
            b as Context,
            c_3 as Calendar,
            phoneLocked
        )
    }

    /**
     * Selector 19 sends an event iterable to Uploader.g. Every other value falls through to
     * Uploader.c with a string map, so an unexpected selector reaches the second branch instead of
     * failing at the selector.
     */
    override fun execute(): Any? {
        return if (a == 19) Uploader.g(
            b as Uploader,
            c_3 as Iterable<EventInternal>
        )
        else Uploader.c(
            b as Uploader,
            c_3 as Map<String, String>
        )
    }

    /**
     * Selectors 3, 4, 6, 7, 8 and 9 each pick a different helper with a differently typed c_3. Any
     * other value, 5 included, falls to h0 with c_3 cast as m, so a mismatched selector fails only
     * at that cast.
     */
    override fun invoke(listener: Any?) {
        when (a) {
            3 -> com.applovin.exoplayer2.a.a_2.v(
                b as b.a_2,
                c_3 as an.a_2,
                listener as b
            )
            4 -> com.applovin.exoplayer2.a.a_2.g0(
                b as b.a_2,
                c_3 as ak,
                listener as b
            )
            6 -> com.applovin.exoplayer2.a.a_2.W(
                b as b.a_2,
                c_3 as ac,
                listener as b
            )
            7 -> com.applovin.exoplayer2.a.a_2.d0(
                b as b.a_2,
                c_3 as com.applovin.exoplayer2.g.a_2,
                listener as b
            )
            8 -> com.applovin.exoplayer2.a.a_2.k(
                b as b.a_2,
                c_3 as am,
                listener as b
            )
            9 -> com.applovin.exoplayer2.a.a_2.w(
                b as b.a_2,
                c_3 as o,
                listener as b
            )
            else -> com.applovin.exoplayer2.a.a_2.h0(
                b as b.a_2,
                c_3 as m,
                listener as b
            )
        }
    }

    /**
     * This two-argument overload ignores the selector and forwards the flags unchanged, null
     * included.
     */
    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m?) {
        com.applovin.exoplayer2.a.a_2.N(
            b as com.applovin.exoplayer2.a.a_2,
            c_3 as an,
            listener as b,
            flags
        )
    }

    /**
     * Forwards the click with the handler object from b and the value from c_3; adapter and item
     * may both be null.
     */
    override fun onClick(
        adapter: com.applovin.impl.mediation.debugger.ui.d.a_2?,
        item: com.applovin.impl.mediation.debugger.ui.d.c?
    ) {
        com.applovin.impl.mediation.debugger.ui.f.a_2.a(
            b as com.applovin.impl.mediation.debugger.ui.f.a_2,
            c_3 as n,
            adapter,
            item
        )
    }

    /**
     * Receives the downloaded file and forwards it with the model from c_3 to the task handler in
     * b.
     */
    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.b(
            b as ModelManager.TaskHandler,
            c_3 as Model,
            file
        )
    }

    /**
     * Passes the completion result, of any type, to the helper along with the result handler held
     * in c_3.
     */
    override fun onComplete(result: Any?) {
        pGh.b(
            b as pGh,
            c_3 as ResultHandler,
            result
        )
    }

    /**
     * Forwards the flow result, possibly null, with the owner from b and the listener from c_3.
     */
    override fun onFlowCompleted(result: com.applovin.impl.privacy.a.a_2?) {
        c.e(
            b as c,
            c_3 as c.a_2,
            result
        )
    }

    /**
     * Hands the status, possibly null, back together with the init config from b and the original
     * listener from c_3.
     */
    override fun onInitializationCompleted(status: ApsInitializationStatus?) {
        Aps.a(
            b as ApsInitConfig,
            c_3 as ApsInitializationListener,
            status
        )
    }

    /**
     * The referrer may be null; it is forwarded with the listener from b and the context from c_3.
     */
    override fun onReferralResponse(referrer: String?) {
        CampaignUtil.b(
            b as Calldorado.OrganicListener,
            c_3 as Context,
            referrer
        )
    }

    /**
     * Each shake triggers the forward with the fetched settings from b and the string from c_3.
     */
    override fun onShake() {
        CodelessManager.b(
            b as FetchedAppSettings,
            c_3 as String
        )
    }

    /**
     * Takes the app ID from b and the context from c_3, and returns whatever Aps.c produces.
     */
    override fun run(): Any? {
        val apsAppId = b as String
        return Aps.c(
            c_3 as Context,
            apsAppId
        )
    }

    /**
     * Selector 21 pairs the task with a Date and 22 with a string map. Any other value sends it to
     * ConfigRealtimeHttpClient.b along with another task held in c_3.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (a) {
            21 -> ConfigFetchHandler.d(
                b as ConfigFetchHandler,
                c_3 as Date,
                task
            )
            22 -> ConfigFetchHandler.e(
                b as ConfigFetchHandler,
                c_3 as Map<String, String>,
                task
            )
            else -> ConfigRealtimeHttpClient.b(
                b as ConfigRealtimeHttpClient,
                c_3 as Task<String?>,
                task
            )
        }
    }
}
