/*
 * Sends a purchase to the backend with timed retries. Each retry waits for the
 * SDKConfig.attemptTime entry that matches its attempt number. The purchase fields go into the
 * shared SDKConfig.privateDict before each call. When retries run out, the failure goes to
 * Crashlytics.
 */
package com.milavia.quimera.modules

import com.milavia.quimera.SDKConfig
import com.milavia.quimera.backend.QuimeraAPIService
import com.milavia.quimera.tools.Error
import com.milavia.quimera.tools.Log
import kotlinx.coroutines.delay

internal object Purchases
{
    private val moduleName = "purchases"
    //----------------------------------
    // PURCHASE
    //----------------------------------

    // region PURCHASE
    suspend fun purchase(responseCode: String, purchaseJson: String, attempt : Int){
        try{
            // Attempts run from 0 to 3. The catch below never recurses past 3, so the else branch
            // runs only when a caller passes a larger number.
            if (attempt <= 3) {

                if (attempt > 0) {
                    Log.logErrorNewAttemptWait("purchase", attempt - 1);
                    // The wait is in seconds, taken from index attempt-1. For example, attempt 1
                    // waits attemptTime[0] seconds. attemptTime therefore needs at least three
                    // entries.
                    delay((SDKConfig.attemptTime[attempt - 1] * 1000).toLong())
                    Log.logErrorNewAttempt("purchase", attempt)

                }
                // response code -500 does not store the purchase data
                if (responseCode != "-500") {
                    // The values are written to shared state before the call. A -500 code leaves
                    // any earlier stored values in place, because it neither writes nor removes
                    // them.
                    SDKConfig.privateDict.apply {
                        put("response_code", responseCode)
                        put("purchase_json", purchaseJson)
                    }
                }
                QuimeraAPIService.apiCall(
                    "purchase", "purchases/purchase", attempt, false
                )
            } else {
                // Reads the last error code saved under "codError" and reports it to Crashlytics.
                val errCode = SDKConfig.sharedPreferences.getString("codError", "")
                Log.logErrorMsg("purchase recover failed - error send to crashlytic", null)
                Error.sendToCrashlytics(
                    "purchase calls max attempts with errors. CodError: $errCode", null
                )
            }
        } catch ( e:Exception) {
            // A thrown exception retries with the next attempt number. An exception thrown on
            // attempt 3 is logged and reported to Crashlytics instead.
            if (attempt < 3) purchase(responseCode, purchaseJson,attempt + 1)
            else {
                Log.logErrorMsg("purchase: ${e.javaClass.canonicalName}", e)
                Error.sendToCrashlytics("", e)
            }
        }
}
}
