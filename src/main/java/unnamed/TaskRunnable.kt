/*
 * Stores a numbered task with up to five arguments and runs it later on whatever thread calls
 * run(). Types 0 to 5 each map to one call, with the arguments cast to that target's parameter
 * types. Any other number runs the Vungle initializer step. Slots a branch does not read are
 * simply ignored, for example third and fourth in type 0.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl

import com.applovin.impl.mediation.MediationServiceImpl
import com.facebook.internal.security.OidcSecurityUtil
import com.inmobi.media.f2
import com.inmobi.media.h2
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.InitializationListener
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.protos.Sdk

import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.Lazy
import kotlin.jvm.internal.Ref

/** Runs one of several deferred tasks, chosen by [type], on the captured arguments. */
class TaskRunnable : Runnable {
    /**
     * A value outside 0 to 5 does not fail; it falls through to the Vungle initializer branch.
     */
    val type: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Shortcut for type 3. The result ref goes into third and the string into second, and branch 3
     * passes them back in the order url, result, string, lock, condition.
     */
    constructor(url: URL, result: Ref.ObjectRef<*>, value: String, lock: ReentrantLock, condition: Condition) {
        type = 3
        first = url
        third = result
        second = value
        fourth = lock
        fifth = condition
    }

    override fun run() {
        when (type) {
            0 -> {
                // Updates the uniquely named periodic work in place, or enqueues it anew when none exists.
                val workManager = first as WorkManagerImpl
                val name = second as String
                val workRequest = fifth as PeriodicWorkRequest
                workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.UPDATE, workRequest)
            }
            1 -> com.applovin.impl.a.a.a_2.f(
                first as com.applovin.impl.a.a.a_2, second as FrameLayout, third as View,
                fourth as ViewTreeObserver, fifth as ViewTreeObserver.OnGlobalLayoutListener
            )
            2 -> MediationServiceImpl.c(
                first as MediationServiceImpl, second as com.applovin.impl.mediation.b.c,
                third as com.applovin.impl.mediation.g, fourth as Activity,
                fifth as com.applovin.impl.mediation.ads.a_2.a_3
            )
            3 -> OidcSecurityUtil.a(
                first as URL, third as Ref.ObjectRef<*>, second as String, fourth as ReentrantLock,
                fifth as Condition
            )
            4 -> h2.b.a.a(first as h2.b.a, second as f2, third as Handler, fourth as h2.b, fifth as WebView)
            5 -> AnalyticsClient.b(
                first as Sdk.SDKError.Reason, second as String, third as String, fourth as String,
                fifth as String
            )
            else -> VungleInitializer.d(
                first as Context, second as String, third as VungleInitializer,
                fourth as InitializationListener, fifth as Lazy<*>
            )
        }
    }
}
