/*
 * Runnable that does one of two jobs picked by type: type 0 recomputes a ComputableLiveData value
 * under a compareAndSet guard and posts it, and any other type checks counters on a
 * ProcessLifecycleOwner and dispatches ON_PAUSE and then ON_STOP to its registry.
 */
package unnamed

import androidx.lifecycle.ComputableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner

class DispatchRunnable3(@JvmField val target: Any, @JvmField val type: Int) : Runnable {
    override fun run() {
        var compute=false
        when (type) {
            0 -> {
                // Recomputes while the value is invalidated and posts the last result.
                @Suppress("UNCHECKED_CAST")
                val container = target as ComputableLiveData<Any?>
                do {
                    compute = false
                    // Only the thread that flips d from false to true computes; others skip this
                    // pass, and the finally block resets d even if a() throws.
                    if (container.d.compareAndSet(false, true)) {
                        var result: Any? = null
                        try {
                            // Each swap of c from true to false costs one a() call, so c set again
                            // mid-computation runs another pass within this loop.
                            while (container.c.compareAndSet(true, false)) {
                                result = container.a()
                                compute = true
                            }
                            if (compute) {
                                container.b.postValue(result)
                            }
                        } finally {
                            container.d.set(false)
                        }
                    }
                } while (compute && container.c.get())
            }
            else -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true
                    (processLifecycleOwner.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }

                // Checked after the pause step, so when b and a are both zero a single run
                // dispatches ON_PAUSE and then ON_STOP.
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    (processLifecycleOwner.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.d = true
                }
            }
        }
    }
}
