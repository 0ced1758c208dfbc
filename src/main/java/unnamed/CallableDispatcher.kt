/*
 * Runs one of five operations on target, chosen by number, and returns its result. Before the
 * call, target is cast to the type that operation needs. Numbers 0 to 3 are fixed cases, and every
 * other number goes to the last one.
 */
package unnamed

import androidx.work.impl.utils.IdGenerator

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.vungle.ads.internal.VungleInternal

import java.io.IOException
import java.util.concurrent.Callable

class CallableDispatcher(val target: Any, val number: Int) : Callable<Any?> {
    /**
     * Declaring IOException lets Java callers of call catch it as a checked exception.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        // A target whose type does not fit the number throws ClassCastException here rather than
        // at construction.
        return when (number) {
            0 -> (target as IdGenerator).nextAlarmManagerId()
            1 -> FirebaseInstallations.e(target as FirebaseInstallations)
            2 -> (target as RemoteConfigComponent).default
            3 -> (target as ConfigStorageClient).read()
            else -> VungleInternal.a(target as Lazy<Nothing>)
        }
    }
}
