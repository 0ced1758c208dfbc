/*
 * Holds a target, an argument and a type, and serves three callback interfaces, each of which
 * casts the held values to the classes its static method expects and forwards them with its own
 * input. The type is passed through as a value rather than used to choose a branch, so one
 * instance suits any of these interfaces whose target and argument classes match.
 */
package unnamed

import android.util.Pair

import androidx.activity.result.ActivityResultCallback

import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import kotlin.jvm.internal.Ref

class ForwardingCallback : com.applovin.exoplayer2.l.p.a_2<Any?>, ActivityResultCallback<Any?>,
    SynchronizationGuard.CriticalSection<Any?> {
    @JvmField
    val target: Any
    @JvmField
    val argument: Any
    @JvmField
    val type: Int

    constructor(type: Int, obj: Any, obj2: Any) {
        this.target = obj
        this.argument = obj2
        this.type = type
    }

    override fun execute(): Any? {
        return Uploader.h(target as Uploader, argument as TransportContext, type)
    }

    override fun invoke(o: Any?) {
        com.applovin.exoplayer2.a.a_2.e0(
            target as com.applovin.exoplayer2.a.b.a_2,
            argument as com.applovin.exoplayer2.ab,
            type,
            o as com.applovin.exoplayer2.a.b
        )
    }

    override fun onActivityResult(result: Any?) {
        DialogPresenter.a(this.target as CallbackManager, this.type, this.argument as Ref.ObjectRef<*>, result as Pair<*, *>)
    }

    /**
     * Reorders its parameters into the primary constructor's (type, target, argument) order.
     */
    constructor(callbackManager: CallbackManager, i: Int, ref: Ref.ObjectRef<*>) : this(i, callbackManager, ref)
}
