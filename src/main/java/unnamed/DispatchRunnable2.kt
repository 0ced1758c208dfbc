/*
 * Runs one call chosen by number, first casting target to the type that call needs. Most numbers
 * forward to a single static or instance method. Number 3 instead carries out a
 * ConstraintTrackingWorker's start-up: it finds and creates the delegate worker, checks the
 * constraints, and starts the delegate. Each early exit there completes the worker's future with
 * Failure or Retry.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle

import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.calldorado.ThirdPartyLibraries
import com.calldorado.receivers.ForegroundService
import com.calldorado.ui.aftercall.card_views.CardCallerInfo
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.google.common.util.concurrent.ListenableFuture

/**
 * Number and target are not checked when the runnable is built, so a mismatch throws
 * ClassCastException only when run executes.
 */
class DispatchRunnable2(val target: Any, val number: Int) : java.lang.Runnable {
    override fun run() {
        // No branch handles 0, so number 0, negatives and anything above 28 all reach the final
        // case, which needs a ViewObserver.
        when (number) {
            1 -> InvalidationTracker.a(target as InvalidationTracker)
            2 -> CoroutineWorker.a(target as CoroutineWorker)

            3 -> {
                // Each early return below first sets the future to Failure or Retry. On the path
                // that starts the delegate, the future is left for the delegate's listener to
                // settle.
                val constraintTrackingWorker: ConstraintTrackingWorker = target as ConstraintTrackingWorker
                // A worker whose future is already cancelled is left alone, and no delegate is
                // created or started.
                if (constraintTrackingWorker.future.isCancelled) {
                    return
                }
                // The delegate's class name comes from the worker's own input data under this key.
                // A missing or empty value fails the work and does not ask for a retry.
                val className = constraintTrackingWorker.inputData
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger: Logger = Logger.get()
                val str: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
                if (className == null || className.isEmpty()) {
                    logger.error(str, "No worker to delegate to.")
                    constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                    return
                }
                // The factory receives the worker's context, the class name and the worker's a. A
                // null result also ends in Failure.
                constraintTrackingWorker.delegate = constraintTrackingWorker.workerFactory.createWorkerWithDefaultFallback(
                        constraintTrackingWorker.applicationContext, className, constraintTrackingWorker.a)
                if (constraintTrackingWorker.delegate == null) {
                    logger.debug(str, "No worker to delegate to.")
                    constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                    return
                }
                val workManagerImpl: WorkManagerImpl = WorkManagerImpl.getInstance(constraintTrackingWorker.applicationContext)
                val workSpecDao: WorkSpecDao = workManagerImpl.workDatabase.workSpecDao()
                // The WorkSpec is found by the worker's id in string form. When the database has
                // no row for that id, the work fails.
                val workSpec: WorkSpec? = workSpecDao.getWorkSpec(constraintTrackingWorker.id.toString())
                if (workSpec == null) {
                    val str2: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
                    constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                    return
                }
                // The worker itself is passed as the tracker's second argument. d then gets a
                // one-element list holding this WorkSpec before c is asked about the same id.
                val workConstraintsTrackerImpl = WorkConstraintsTrackerImpl(
                        workManagerImpl.trackers, constraintTrackingWorker)
                workConstraintsTrackerImpl.d(listOf(workSpec))
                // When c returns false, the result is Retry rather than Failure, so the work can
                // run again later.
                if (!workConstraintsTrackerImpl.c(constraintTrackingWorker.id.toString())) {
                    logger.debug(Logger.tagWithPrefix("ConstraintTrkngWrkr"), "Constraints not met for delegate " + className + ". Requesting retry.")
                    constraintTrackingWorker.future.set(ListenableWorker.Result.Retry())
                    return
                }
                logger.debug(Logger.tagWithPrefix("ConstraintTrkngWrkr"), "Constraints met for delegate " + className)
                // The try covers startWork and the listener registration, so an exception thrown
                // by either one is handled below.
                try {
                    val listenableFuture: ListenableFuture<ListenableWorker.Result> =
                            constraintTrackingWorker.delegate!!.startWork()
                    // PairDispatchRunnable with number 11 is attached to the delegate's future. It
                    // runs on the worker's background executor once that future completes.
                    listenableFuture.addListener(PairDispatchRunnable(11, constraintTrackingWorker, listenableFuture),
                            constraintTrackingWorker.backgroundExecutor)
                    return
                } catch (e: Throwable) {
                    val builder2: StringBuilder = StringBuilder()
                    builder2.append("Delegated worker ").append(className)
                    builder2.append(" threw exception in startWork.")
                    logger.debug(Logger.tagWithPrefix("ConstraintTrkngWrkr"), builder2.toString(), e)
                    // c is read and the future is set while holding b's monitor, so these steps
                    // cannot interleave with other code that locks b.
                    synchronized(constraintTrackingWorker.b) {
                        // If c is true, the exception from startWork becomes a Retry. Otherwise
                        // the work fails.
                        if (constraintTrackingWorker.c) {
                            logger.debug(Logger.tagWithPrefix("ConstraintTrkngWrkr"), "Constraints were unmet, Retrying.")
                            constraintTrackingWorker.future.set(ListenableWorker.Result.Retry())
                            return
                        }
                        constraintTrackingWorker.future.set(ListenableWorker.Result.Failure())
                    }
                }
            }
            4 -> ApsInterstitialActivity.b(target as ApsInterstitialActivity)
            5 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            6 -> com.applovin.exoplayer2.a.a_2.o(target as com.applovin.exoplayer2.a.a_2)
            7 -> com.applovin.exoplayer2.m.a.i.a(target as com.applovin.exoplayer2.m.a.i)
            8 -> com.applovin.exoplayer2.ui.d.a(target as com.applovin.exoplayer2.ui.d)
            // Cases 9, 11 and 12 call notifyDataSetChanged directly on the target instead of going
            // through a static method.
            9 -> (target as com.applovin.impl.a.a.b.a.b).notifyDataSetChanged()
            10 -> MessagingServiceImpl.b(target as AppLovinCommunicatorMessage)
            11 -> (target as com.applovin.impl.mediation.debugger.ui.b.b).notifyDataSetChanged()
            12 -> (target as com.applovin.impl.mediation.debugger.ui.d.d).notifyDataSetChanged()
            13 -> com.applovin.impl.mediation.nativeAds.a.c.a(target as com.applovin.impl.mediation.nativeAds.a.c)
            // commit writes the editor's changes synchronously on whichever thread runs this, and
            // its Boolean result is discarded.
            14 -> (target as SharedPreferences.Editor).commit()
            15 -> com.applovin.impl.sdk.d.g.a(target as com.applovin.impl.sdk.d.g)
            16 -> com.applovin.impl.sdk.e.f.a(target as com.applovin.impl.sdk.e.f)
            17 -> com.applovin.impl.sdk.e.s.c(target as com.applovin.impl.sdk.e.s)
            18 -> MaxNativeAdView.c(target as MaxNativeAdView)
            19 -> MaxAdPlacer.b(target as MaxAdPlacer)
            20 -> ThirdPartyLibraries.a(target as ThirdPartyLibraries)
            21 -> com.calldorado.ad.pGh.c(target as com.calldorado.ad.pGh)
            22 -> ForegroundService.b(target as ForegroundService)
            23 -> CardCallerInfo.a(target as CardCallerInfo)
            24 -> CardsViewPage.c(target as CardsViewPage)
            // Cases 25 to 27 pass a value, a FlushReason, a Bundle or a GraphRequest, to a static
            // method of a different class rather than passing an instance of that class.
            25 -> AppEventQueue.e(target as FlushReason)
            26 -> UserDataStore.b(target as Bundle)
            27 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            28 -> CodelessMatcher.a(target as CodelessMatcher)
            else -> ViewObserver.a(target as ViewObserver)
        }
    }
}
