/*
 * A LinearLayout wires its context, the default SharedPreferences and optional Crashlytics into
 * the shared SDKConfig and Error objects when constructed, then offers three calls that hand work
 * to Init and Purchases on background coroutines. getConfig starts Init.config and spins until
 * SDKConfig.configFlag turns true, then returns developerDict. setConfig merges caller values into
 * privateDict, then runs login and open-app events. sendPurchaseInfo either stores purchase JSON
 * for later (code "-400") or sends it and clears the stored copy.
 */
package com.milavia.quimera

import android.content.Context
import android.preference.PreferenceManager
import android.widget.LinearLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.milavia.quimera.modules.Init
import com.milavia.quimera.modules.Purchases
import com.milavia.quimera.tools.Error
import com.milavia.quimera.tools.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Quimera(context: Context, crashlytics: FirebaseCrashlytics?) : LinearLayout(context){

    /**
     * Runs before any method can be called, so every later read of SDKConfig.sharedPreferences
     * sees this context's preferences.
     */
    init {
        SDKConfig.context = context
        SDKConfig.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        Error.crashlytic = crashlytics
        // The safe call skips enabling collection when no Crashlytics instance was passed.
        Error.crashlytic?.setCrashlyticsCollectionEnabled(true)
    }

    fun getConfig(): Map<String, String>?{
        try {
            Log.logGeneralMsg("SDK GetConfig has been called from application")

            // Cleared before launching so the loop below waits for this call's Init.config run
            // rather than seeing a flag left true by an earlier run.
            SDKConfig.configFlag = false

            CoroutineScope(Dispatchers.Default).launch {
                Init.config(
                        false,
                        false,
                        false,
                        0
                )
            }

            // Block until the config coroutine signals completion
            while (true) {
                // The calling thread spins here with no sleep or timeout until configFlag becomes
                // true.
                if (SDKConfig.configFlag) {
                    break
                }
            }

            if (SDKConfig.configErrorFlag) {
                Log.logGeneralMsg("getConfig: Finished with error")
            } else{
                Log.logGeneralMsg("getConfig: Finished")
            }
            // developerDict is returned even when configErrorFlag is set; null comes back only
            // when an exception reaches the catch.
            return SDKConfig.developerDict
        } catch (e: Exception){
            Log.logErrorMsg("getConfig: An error has occurred", e)
            Error.sendToCrashlytics("getConfig: An error has occurred", e)
        }
        return null
    }

    fun sendPurchaseInfo(purchaseCode: String, purchase_Json: String) {
        // Code "-400" only saves the JSON under "purchase_Json"; nothing is sent.
        if (purchaseCode.equals("-400")) {
            SDKConfig.sharedPreferences.edit().putString("purchase_Json", purchase_Json).apply()
        } else {
            Log.logGeneralMsg("SDK SendPurchaseInfo has been called from application -> PARAMETERS: purchaseCode: $purchaseCode - purchase_Json: $purchase_Json")
            if (SDKConfig.recoverState()) {
                var purchase_Json = purchase_Json
                // The stored JSON replaces the argument for any code other than "0", and for "0"
                // with an empty string; e.g. code "1" with "{...}" still sends the stored value,
                // or "" if none.
                if (!purchaseCode.equals("0") || purchaseCode.equals(
                        "0") && purchase_Json.equals("")) {
                    purchase_Json = SDKConfig.sharedPreferences.getString("purchase_Json", "").toString()
                }
                val finalPurchase_Json = purchase_Json
                CoroutineScope(Dispatchers.Default).launch {
                    // A null user_id makes equals return false, so only an empty string is filled
                    // from the saved "userId".
                    if ((SDKConfig.privateDict!!["user_id"] as String?).equals("", false)) {
                        SDKConfig.privateDict!!.put("user_id", SDKConfig.sharedPreferences.getString("userId", ""))
                    }
                    Purchases.purchase(
                            purchaseCode,
                            finalPurchase_Json,
                            0
                    )
                    // The stash is removed once Purchases.purchase returns; its result is not
                    // checked here.
                    val editor = SDKConfig.sharedPreferences.edit()
                    editor.remove("purchase_Json")
                    editor.apply()
                    Log.logGeneralMsg("sendPurchaseInfo: Finished")
                }
            } else {
                Log.logErrorMsg("Config and state recover not success - sendPurchaseInfo can't be continued", null)
            }
        }
    }

    fun setConfig(config_data: Map<String, String>?) {
        try {
            Log.logGeneralMsg("SDK SetConfig has been called from application -> PARAMETERS: " + Gson().toJson(config_data))
            SDKConfig.recoverState()

            // recoverState's result is ignored; the privateDict null check decides whether merging
            // happens.
            if (!config_data.isNullOrEmpty() && SDKConfig.privateDict !== null) {

                for (entry in config_data.entries) {
                    // Null values are stored as empty strings.
                    if (entry.value == null) {
                        SDKConfig.privateDict!![entry.key] = ""
                    } else {
                        SDKConfig.privateDict!![entry.key] = entry.value
                    }
                }
            }

            CoroutineScope(Dispatchers.Default).launch {
                // The saved userId overwrites any user_id supplied in config_data.
                val user_id = SDKConfig.sharedPreferences.getString("userId", "")
                if (SDKConfig.privateDict == null) {
                    Log.logErrorMsg("Config and state recover not success - setConfig can't be continued", null)
                    return@launch
                }
                SDKConfig.privateDict!!["user_id"] = user_id

                var firstOpen = false
                // First open is decided from the saved userId before Init.login runs.
                if (user_id.isNullOrEmpty()) firstOpen = true

                if (!Init.login(
                                0,
                                false
                        )
                ) {
                    Log.logErrorMsg("Login not success - setConfig can't be continued", null)
                    Error.sendToCrashlytics("Login not success - setConfig can not be continued", Exception())
                    return@launch
                }
                if (firstOpen) Init.first_open(0)
                Init.open_app(0)
                Log.logGeneralMsg("setConfig: Finished")
            }
        } catch (e: Exception){
            Log.logErrorMsg("setConfig: An error has occurred", e)
            Error.sendToCrashlytics("setConfig: An error has occurred", e)
        }
    }
}
