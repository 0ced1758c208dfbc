package com.milavia.quimera.tools

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports the SDK's failures to the Crashlytics instance the app hands to Quimera, if any. */
internal object Error {
    var crashlytic: FirebaseCrashlytics? = null

    fun sendToCrashlytics(msg: String, e: Exception?) {
        crashlytic?.recordException(Exception(msg, e))
    }
}
