/*
 * Receives Google Mobile Ads callbacks for one loader and turns each into logs, tracking events
 * and loader calls. Every callback logs under the loader's class name, reports through sendAdEvent
 * and loader.GDK, and, only when caller ID is enabled, also hands loader.GDK an AdEvent tagged
 * "dfp_open_bidding" with the loader's Ubh() value and hash code. The adClosed flag is shared
 * between callbacks: an impression clears it and a close sets it. While it is set, the close, open
 * and click callbacks skip their logging and tracking but still send their AdEvent.
 */
package unnamed

import android.content.Context

import com.calldorado.ad.GDK
import com.calldorado.ad.u7X
import com.calldorado.util.IntentUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Every callback reads the context and the loader; the loader gives the tag for each log line and
 * the values sent with each event.
 */
class AdLoadListener(var context: Context, var loader: GDK) : AdListener() {
    /**
     * False from construction and after each impression, and true after a close. A second close,
     * or an open or click that follows a close, is then not logged or tracked again until the next
     * impression.
     */
    var adClosed = false

    init {
        // Resolves the class name; the result is not kept.
        AdLoadListener::class.simpleName
    }

    override fun onAdImpression() {
        AppLogger.d(
            loader!!.javaClass.simpleName,
            "onAdImpression  " + Thread.currentThread() + loader!!.pGh().DjU()
        )
        sendAdEvent(context, "onAdImpression")
        // Reset here so that the close, open and click callbacks after this impression are tracked
        // again.
        adClosed = false
        if (CommonUtils.isCallerIdEnabled(context)) {
            // An impression has no code or message, so those two slots are null; in ad_failed they
            // hold the error code and message.
            val event = AdEvent(
                "dfp_open_bidding",
                "ad_impression", null, null, loader!!.Ubh(), null, loader!!.hashCode()
            )
            loader!!.GDK(event)
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLogger.d(
            loader!!.javaClass.simpleName,
            "onAdFailedToLoad: " + adError.message
        )

        // Either responseInfo or its adapter list can be null, and either case skips the
        // per-adapter log.
        val info = adError.responseInfo
        if (info != null) {
            val adapterResponseList = info.adapterResponses
            if (adapterResponseList != null) {
                for (responseInfo in adapterResponseList) {
                    // Logs one line per mediation adapter that was tried, with its error message,
                    // or "null" when that adapter has no error.
                    AppLogger.d(
                        loader!!.javaClass.simpleName,
                        "onAdFailedToLoad: " + "Adapter = " + responseInfo.adapterClassName
                                + ", error = " + if (responseInfo.adError != null) responseInfo.adError!!
                            .message
                        else null
                    )
                }
            }
        }

        // Compares the Google error code with the Facebook no-fill constant. A match is reported
        // as ERROR_NO_FILL. Any other code is reported as ERROR_GENERIC, plus a
        // waterfall_nofill_error event to the loader and to IntentUtil as a crashlytics event.
        if (com.facebook.ads.AdError.NO_FILL.errorCode == adError.code) {
            loader!!.GDK(u7X.pGh.ERROR_NO_FILL)
        } else {
            loader!!.GDK(u7X.pGh.ERROR_GENERIC)
            loader!!.GDK(
                context, loader!!.pGh(),
                "waterfall_nofill_error",
                loader!!.pGh()!!.Q5A()
            )
            IntentUtil.sendFirebaseEventIfPossible(
                context,
                "waterfall_nofill_error",
                IntentUtil.EXTERNAL_BROADCAST_TYPE.crashlytics,
                if (loader!!.pGh() == null) "" else loader!!.pGh().eGh()
            )
        }

        // The ad_failed event is sent for every failure, after whichever of the two branches ran.
        loader!!.GDK(
            context, loader!!.pGh(),
            "ad_failed",
            "dfp_open_bidding",
            if (loader!!.pGh() == null) "" else loader!!.pGh().eGh(),
            loader!!.pGh().Q5A()
        )

        sendAdEvent(
            context,
            "onAdFailedToLoad#" + adError.code + "#" + adError.responseInfo
        )
        // The IoZ() object gets the error message here, while onAdLoaded calls its GDK() with no
        // argument.
        loader!!.IoZ().GDK(adError.message)
        if (CommonUtils.isCallerIdEnabled(context)) {
            val event = AdEvent(
                "dfp_open_bidding",
                "ad_failed", adError.code, adError.message, loader!!.Ubh(), null,
                loader!!.hashCode()
            )
            loader!!.GDK(event)
        }
    }

    override fun onAdLoaded() {
        // Only for an AdViewLoader is u7X() cast to AdView to read the mediation adapter that
        // filled the ad; a null responseInfo logs a null name.
        if (loader is AdViewLoader) {
            val simpleName = loader!!.javaClass.simpleName
            val responseInfo = (loader!!.u7X() as AdView).responseInfo
            StringHelpers.logConcat("onAdLoded: ", responseInfo?.mediationAdapterClassName, simpleName)
        }
        AppLogger.d(loader!!.javaClass.simpleName, "onAdLoaded: ")
        loader!!.GDK(
            context, loader!!.pGh(),
            "ad_loaded",
            "dfp_open_bidding",
            if (loader!!.pGh() == null) "" else loader!!.pGh().eGh(),
            loader!!.pGh().Q5A()
        )
        sendAdEvent(context, "onAdLoaded")
        loader!!.IoZ().GDK()
        if (CommonUtils.isCallerIdEnabled(context)) {
            val event = AdEvent(
                "dfp_open_bidding",
                "ad_success", null, null, loader!!.Ubh(), null, loader!!.hashCode()
            )
            loader!!.GDK(event)
        }
    }

    override fun onAdClosed() {
        if (!adClosed) {
            AppLogger.d(loader!!.javaClass.simpleName, "onAdClosed  " + Thread.currentThread())
            loader!!.GDK(
                context, loader!!.pGh(),
                "ad_closed",
                "dfp_open_bidding",
                if (loader!!.pGh() == null) "" else loader!!.pGh().eGh(),
                loader!!.pGh().Q5A()
            )
            sendAdEvent(context, "onAdClosed")
        }
        if (CommonUtils.isCallerIdEnabled(context)) {
            val event = AdEvent(
                "dfp_open_bidding",
                "ad_closed", null, null, loader!!.Ubh(), null, loader!!.hashCode()
            )
            loader!!.GDK(event)
        }
        // Set last, so the checks above still see the value from before this close.
        adClosed = true
    }

    override fun onAdOpened() {
        if (!adClosed) {
            AppLogger.d(loader!!.javaClass.simpleName, "onAdOpened  " + Thread.currentThread())
            sendAdEvent(context, "onAdOpened")
            // An open is also reported as a click. adClosed cannot change between the two checks,
            // so onAdClicked passes its own guard and its tracking runs too. With caller ID
            // enabled, its ad_click AdEvent is therefore sent before this method's ad_opened one.
            onAdClicked()
        }
        if (CommonUtils.isCallerIdEnabled(context)) {
            val event = AdEvent(
                "dfp_open_bidding",
                "ad_opened", null, null, loader!!.Ubh(), null, loader!!.hashCode()
            )
            loader!!.GDK(event)
        }
    }

    override fun onAdClicked() {
        if (!adClosed) {
            AppLogger.d(loader!!.javaClass.simpleName, "onAdClicked  " + Thread.currentThread())
            // This overload gets no event name, only the network tag, the eGh() value and Q5A().
            loader!!.GDK(
                context, loader!!.pGh(),
                "dfp_open_bidding",
                if (loader!!.pGh() == null) "" else loader!!.pGh().eGh(), loader!!.pGh()
                    .Q5A()
            )
            loader!!.eGh(context, "dfp_open_bidding")
            sendAdEvent(context, "onAdClicked")
        }
        if (CommonUtils.isCallerIdEnabled(context)) {
            val event = AdEvent(
                "dfp_open_bidding",
                "ad_click", null, null, loader!!.Ubh(), null, loader!!.hashCode()
            )
            loader!!.GDK(event)
        }
    }

}
