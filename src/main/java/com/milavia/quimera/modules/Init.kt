/*
 * Runs the SDK start-up calls against the backend. config fetches the remote configuration, fills
 * SDKConfig.privateDict with device values for each param its events list, and saves configWW,
 * both dictionaries and json_version to sharedPreferences. first_open, login and open_app each
 * make one QuimeraAPIService.apiCall; first_open and login also write referrer and user_id into
 * the same privateDict that config fills. Every method retries by calling itself with attempt plus
 * one after waiting SDKConfig.attemptTime seconds, and reports through Error.sendToCrashlytics
 * once its attempts are used up.
 */
package com.milavia.quimera.modules

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.milavia.quimera.SDKConfig
import com.milavia.quimera.backend.InterfaceAPIService
import com.milavia.quimera.backend.QuimeraAPIService
import com.milavia.quimera.backend.models.MilaviaResponse
import com.milavia.quimera.tools.Log
import com.milavia.quimera.tools.Tools
import java.util.Locale

object Init{
    private const val moduleName:String="init"
    /**
     * attempt counts from 0, and calls 0 to 2 may retry, so one config call makes at most four
     * requests. Retries always pass reset=false, recovering=false and silent=true.
     */
    @SuppressLint("HardwareIds")
    suspend fun config(reset:Boolean,recovering:Boolean,silent:Boolean,attempt:Int){
        val method="config"
        // Only a plain first call, with attempt 0 and no flag set, clears the stored preferences
        // and tokens; resets, recoveries and retries keep them.
        if(!reset && !silent && !recovering && attempt==0) {
            SDKConfig.resetSharedPreferencesAndTokens()
        }
        if(recovering){
            Log.logErrorRecovering(method)
        }
        // Cleared up front and set true only on a successful response, so a call that ends in
        // failure leaves it false unless a nested retry succeeded.
        SDKConfig.configLandedState=false
        try {
            // Codes compared against error_value from a 4xx body. A code in this list is retried
            // like a network failure; any other code is reported once.
            val initErrors =
                listOf("003", "004", "005", "006", "007", "008", "009", "010", "011", "012",
                    "013", "014", "015", "016", "017", "018", "019", "020", "021", "022",
                    "023", "024", "025", "026")
            val urlMethod="init/config"
            Log.logGeneralMsg("STARTING ${method.uppercase()}")
            Log.logRequestMsg("${SDKConfig.baseUrl}$urlMethod",
                SDKConfig.tokens.getTokensForLog(SDKConfig.sdkVersion),null)

            val retrofit =
                QuimeraAPIService.getRetrofit(SDKConfig.baseUrl)
                    .create(InterfaceAPIService::class.java)
            // The call yields a Response, so HTTP error codes come back here instead of being
            // thrown; only transport or parsing problems reach the catch.
            val apiResponse = retrofit.config(SDKConfig.sdkVersion,SDKConfig.tokens.apiToken,SDKConfig.tokens.gameOperation,urlMethod)
            // Client errors (4xx) still carry a MilaviaResponse in the error body
            val response: MilaviaResponse? = if (apiResponse.isSuccessful) {
                apiResponse.body()
            } else if (apiResponse.code() in 400..499) {
                val responseConfigType=object : TypeToken<MilaviaResponse>() {}
                // The error body is read as a MilaviaResponse too. If there is no error body, Gson
                // returns null, and the 4xx branch then sees null fields.
                Gson().fromJson(apiResponse.errorBody()?.string(), responseConfigType.type)
            } else
                null
            if(apiResponse.isSuccessful){
                Log.logResponseMsg("${SDKConfig.baseUrl}init/$method", response)
                SDKConfig.configLandedState=true
                // oldManufacturer is read before the next line overwrites the stored value, so it
                // holds the ANDROID_ID from an earlier run. On a first run the default makes it
                // equal to androidId.
                val androidId= Settings.Secure.getString(SDKConfig.context.contentResolver, Settings.Secure.ANDROID_ID)
                val oldManufacturer = SDKConfig.sharedPreferences.getString("manufacturer", androidId)
                SDKConfig.sharedPreferences.edit().putString("manufacturer", androidId).apply()
                var oldDevice: Map<String, String?> = mutableMapOf()
                // With reset, privateDict is copied before the loop changes it, so the
                // developerDict keys can be restored from this copy after the loop.
                if(reset){
                    oldDevice=SDKConfig.privateDict.toMutableMap()
                }
                //Crear objeto ConfigWW con la respuesta recibida
                SDKConfig.configWW = response?.data
                //Se modifica el diccionario con valores generados por la SDK
                SDKConfig.sharedPreferences.edit().putString("configWW", Gson().toJson(SDKConfig.configWW)).apply()
                val events=response?.data?.events_list

                if (events != null) {
                    for(event in events) {
                        val eventDict=event.params
                        for (dictKey in eventDict) {
                            // A key that already holds a non-empty value is kept, so values from
                            // an earlier run or from login and first_open survive. Null or empty
                            // values are filled again.
                            if (SDKConfig.privateDict[dictKey] != null && SDKConfig.privateDict[dictKey]!="") {
                                continue
                            }
                            var value:String?=null
                            // A key not listed here leaves value null. referrer, purchase_json,
                            // response_code and user_id start as empty strings; first_open and
                            // login fill referrer and user_id later.
                            when (dictKey) {
                                "user_agent" -> value = System.getProperty("http.agent")
                                "device_name" -> value = Build.MANUFACTURER + " " + Build.DEVICE + " (" + Build.PRODUCT + ")"
                                "lang" -> value = Locale.getDefault().toString()
                                "connection_type" -> {value = Tools.getConnectionType()}
                                "ip" -> {value=Tools.getCurrentIP()}
                                "isp" -> {value=(SDKConfig.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName}
                                "version_os" -> value = "Android" + Build.VERSION.RELEASE
                                "referrer" -> value=""
                                "version_sdk"->value=SDKConfig.sdkVersion
                                "store"->value="google play"
                                "manufacturer"->value=androidId
                                "bundle_id"->value=SDKConfig.context.packageName
                                "purchase_json"->value=""
                                "response_code"->value=""
                                "old_manufacturer"->value= if(oldManufacturer.isNullOrEmpty()) {
                                        androidId
                                }
                                else{
                                    oldManufacturer
                                }
                                "user_id"->value=""
                                "country"->value=(SDKConfig.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
                            }
                            // Checked once for every param key: an empty device_name is replaced
                            // by Build.PRODUCT alone.
                            if(SDKConfig.privateDict["device_name"]== "") {
                                SDKConfig.privateDict["device_name"]=Build.PRODUCT
                            }
                            SDKConfig.privateDict[dictKey] = value
                            // A null value, such as an unlisted key or a system property that
                            // returns null, is also written into developerDict as null.
                            if (value == null)
                                SDKConfig.developerDict[dictKey] = null
                        }

                    }
                }
                // Each key in developerDict gets its pre-config privateDict value back, or null if
                // it had none, which undoes the loop for those keys.
                if(reset){
                    SDKConfig.developerDict.forEach {
                        (key, _) ->SDKConfig.privateDict[key]=oldDevice[key]
                    }
                }
                // These writes happen only on success; apply() stores each value asynchronously.
                SDKConfig.sharedPreferences.edit().putString("json_version", response?.data?.json_version).apply()
                SDKConfig.sharedPreferences.edit().putString("developerDict", Gson().toJson(SDKConfig.developerDict)).apply()
                SDKConfig.sharedPreferences.edit().putString("privateDict", Gson().toJson(SDKConfig.privateDict)).apply()
                SDKConfig.sharedPreferences.edit().putString("configWW", Gson().toJson(SDKConfig.configWW)).apply()

            }else if(apiResponse.code() in 400..499){
                Log.logResponseMsg("${SDKConfig.baseUrl}init/$method", response)
                val msgError=response

                // Codes 001 and 002 are reported with the body's code and msg and are never
                // retried.
                if (msgError?.data?.error_value == "001" || msgError?.data?.error_value == "002")
                    com.milavia.quimera.tools.Error.sendToCrashlytics("Config failed: CodError: ${response?.data?.code}: ${response?.data?.msg}",null)
                else if(msgError?.data?.error_value != null && msgError.data?.error_value in initErrors){
                    // Example: a listed code at attempt 2 waits attemptTime[2] seconds and runs
                    // attempt 3; a failure there sets configErrorFlag instead of retrying.
                    if(attempt<3) {
                        Log.logErrorNewAttemptWait(method,attempt)
                        Thread.sleep((SDKConfig.attemptTime[attempt]* 1000).toLong())
                        Log.logErrorNewAttempt(method,attempt+1)
                        config(false,false,true,attempt + 1)
                    }else{
                        Log.logErrorMsg("Config recover failed - error send to crashlytic",null)
                        com.milavia.quimera.tools.Error.sendToCrashlytics("Config method not landed. CodError: ${msgError.data?.error_value} ",null)
                        SDKConfig.configErrorFlag = true
                    }
                }else{
                    com.milavia.quimera.tools.Error.sendToCrashlytics("${msgError?.data?.code}: ${msgError?.data?.msg}",null)
                }

            }else{
                // Any other unsuccessful code, such as a 5xx, always retries until attempt 3,
                // whatever the body holds.
                if(attempt<3) {
                    Log.logErrorNewAttemptWait(method,attempt)
                    Thread.sleep((SDKConfig.attemptTime[attempt]* 1000).toLong())
                    Log.logErrorNewAttempt(method,attempt+1)
                    config(false,false,true,attempt + 1)
                }else{
                    Log.logErrorMsg("Config recover failed - error send to crashlytic",null)
                    com.milavia.quimera.tools.Error.sendToCrashlytics("Config method not landed - CodError: ${response?.data?.error_value} ",null)
                    SDKConfig.configErrorFlag = true
                }
            }
        }catch (e:Exception){
            // Exceptions from the request or from parsing are retried the same way. When they are
            // exhausted, configErrorFlag is set.
            if(attempt<3) {
                Log.logErrorNewAttemptWait(method,attempt)
                Thread.sleep((SDKConfig.attemptTime[attempt]* 1000).toLong())
                Log.logErrorNewAttempt(method,attempt+1)
                config(false,false,true,attempt + 1)
            }else {
                Log.logErrorMsg("Config recover failed - error send to crashlytic",null)
                com.milavia.quimera.tools.Error.sendToCrashlytics("Config method not landed ",e)
                SDKConfig.configErrorFlag = true
            }
        }
        // Retries run with silent set, so only the outermost call sets configFlag, and only after
        // every nested attempt has returned.
        if(!silent){
            SDKConfig.configFlag=true
        }
        return
    }
    /**
     * Attempts 1 to 3 first wait attemptTime[attempt-1] seconds, so attempt 1 uses index 0, the
     * same delay as config's first retry. Only an exception triggers a retry; the apiCall result
     * is ignored.
     */
    suspend fun first_open(attempt:Int){
        try{
            if(attempt <= 3) {
                val method="first_open"

                if(attempt>0){
                    Log.logErrorNewAttemptWait(method,attempt-1)
                    Thread.sleep((SDKConfig.attemptTime[attempt-1]* 1000).toLong())
                    Log.logErrorNewAttempt(method,attempt)
                }
                // Set before the request, replacing the empty string that config left for
                // referrer.
                SDKConfig.privateDict["referrer"]= Tools.fetchReferrerUrl()
                QuimeraAPIService.apiCall(method,"init/first_open",attempt,false)

            }
            else {
                // The else branch is reached only when the method is called with attempt above 3;
                // the empty default is used if no codError was stored.
                val codError = SDKConfig.sharedPreferences.getString("codError","")
                Log.logErrorMsg("first_open recover failed - error send to crashlytic",null)
                com.milavia.quimera.tools.Error.sendToCrashlytics("first_open calls max attempts with errors. CodError: $codError",null)
            }
        }
        catch (e:Exception){
            // An exception at attempt 3 is reported here rather than in the else branch above.
            if(attempt<3)
                first_open(attempt+1)
            else
            {
                Log.logErrorMsg("first_open: ${e::class.java.canonicalName}",e)
                com.milavia.quimera.tools.Error.sendToCrashlytics("",e)
            }
        }

    }
    /**
     * Returns true and stores the user id only when apiCall gives a non-null string. A null result
     * returns false without retrying. recovering logs the recovery and skips the wait; retries
     * after an exception pass recovering as false.
     */
    suspend fun login(attempt:Int,recovering: Boolean):Boolean{
        try{
            if(attempt <= 3) {
                val method="login"
                val urlMethod="init/login"
                var res:String?=""
                if(attempt>0&&!recovering){
                    Log.logErrorNewAttemptWait(method,attempt-1)
                    Thread.sleep((SDKConfig.attemptTime[attempt-1]* 1000).toLong())
                    Log.logErrorNewAttempt(method,attempt)
                }else if(recovering){
                    Log.logErrorRecovering(method)
                }
                res = QuimeraAPIService.apiCall(method,urlMethod,attempt,recovering)
                return if (res != null) {
                    // The id is kept both inside privateDict and under the separate userId key.
                    SDKConfig.privateDict["user_id"] = res
                    SDKConfig.sharedPreferences.edit().putString("privateDict", Gson().toJson(SDKConfig.privateDict)).apply()
                    SDKConfig.sharedPreferences.edit().putString("userId",(res)).apply()
                    true
                } else
                    false
            }
            else {
                val codError = SDKConfig.sharedPreferences.getString("codError","")
                Log.logErrorMsg("login recover failed - error send to crashlytic",null)
                com.milavia.quimera.tools.Error.sendToCrashlytics("login calls max attempts with errors. CodError: $codError",null)
                return false
            }
        }
        catch (e:Exception){
            if(attempt<3)
                // Returns the result of the nested attempt, so a later success still reaches the
                // original caller as true.
                return login(attempt+1,false)
            else
            {
                Log.logErrorMsg("login: ${e::class.java.canonicalName}",e)
                com.milavia.quimera.tools.Error.sendToCrashlytics("",e)
                return false
            }
        }

    }

    /**
     * Follows first_open's pattern without touching privateDict: one apiCall, retries only on
     * exceptions, and the result is ignored.
     */
    suspend fun open_app(attempt:Int){
        try{
            if(attempt <= 3) {
                val method="open_app"
                if(attempt>0){
                    Log.logErrorNewAttemptWait(method,attempt-1)
                    Thread.sleep((SDKConfig.attemptTime[attempt-1]* 1000).toLong())
                    Log.logErrorNewAttempt(method,attempt)
                }
                QuimeraAPIService.apiCall(method,"init/open_app",attempt,false)

            }
            else {
                val codError = SDKConfig.sharedPreferences.getString("codError","")
                Log.logErrorMsg("open_app recover failed - error send to crashlytic",null)
                com.milavia.quimera.tools.Error.sendToCrashlytics("open_app calls max attempts with errors. CodError: $codError",null)
            }
        }
        catch (e:Exception){
            if(attempt<3)
                open_app(attempt+1)
            else
            {
                Log.logErrorMsg("open_app: ${e::class.java.canonicalName}",e)
                com.milavia.quimera.tools.Error.sendToCrashlytics("",e)
            }
        }

    }
}
