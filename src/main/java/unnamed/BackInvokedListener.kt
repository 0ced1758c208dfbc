/*
 * Adapts a lambda to OnBackInvokedCallback, running it on each back invocation.
 */
package unnamed

import android.window.OnBackInvokedCallback

class BackInvokedListener(val callback: () -> Unit) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        callback.invoke()
    }
}
