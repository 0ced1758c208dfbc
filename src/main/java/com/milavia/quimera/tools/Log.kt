/*
 * Writes SDK messages to the Android log. Every message is tagged with SDKConfig.sdkVersion, so
 * lines from different SDK builds can be told apart. Error and retry messages use ERROR priority.
 * Request, response and general messages use INFO priority and serialise their payloads to JSON
 * with Gson. The retry helpers index SDKConfig.attemptTime, so callers must pass an index inside
 * that array.
 */
package com.milavia.quimera.tools

import com.google.gson.Gson
import com.milavia.quimera.SDKConfig
import com.milavia.quimera.backend.models.MilaviaResponse

internal object Log
{
    //----------------------------------
    // LOG METHODS
    //----------------------------------

    fun logErrorMsg(msg:String, e:Exception?){
        if(e!=null)
            // The stack trace array is flattened into a single line with contentToString.
            android.util.Log.println(android.util.Log.ERROR,"Quimera ${SDKConfig.sdkVersion} - ","An error has ocurred - msg: $msg - exception msg: ${e.message} - exception stack trace: ${e.stackTrace.contentToString()}")
        else
            android.util.Log.println(android.util.Log.ERROR,"Quimera ${SDKConfig.sdkVersion} - ","An error has ocurred - msg: $msg")
    }

    fun logErrorNewAttempt(method:String, attemptPos : Int){
        android.util.Log.println(android.util.Log.ERROR,"Quimera ${SDKConfig.sdkVersion} - ","ERROR RECOVER: Trying $method again, attempt number: ${attemptPos}")
    }

    // attemptPos is an index into attemptTime, not the attempt number; Purchases passes attempt-1.
    // For example, index 0 reports attemptTime[0] seconds.
    fun logErrorNewAttemptWait(method:String, attemptPos : Int){
        android.util.Log.println(android.util.Log.ERROR,"Quimera ${SDKConfig.sdkVersion} - ","Error detected on $method -  waiting for retry in  ${SDKConfig.attemptTime[attemptPos]}  seconds")
    }

    fun logErrorRecovering(method:String){
        android.util.Log.println(android.util.Log.ERROR,"Quimera ${SDKConfig.sdkVersion} - ","ERROR RECOVER: Calling $method method again to recover")
    }

    // Headers and body are written out in full as JSON. A null body serialises to the text null.
    fun logRequestMsg(url: String, headers:Map<String, String>, body:Map<String,String>?){
        android.util.Log.println(android.util.Log.INFO,"Quimera ${SDKConfig.sdkVersion} - ","URL: {$url} -> HEADERS: ${Gson().toJson(headers)} -> PARAMETERS: ${Gson().toJson(body)}")
    }

    // A null response is logged as a fixed message instead of JSON.
    fun logResponseMsg(url: String, response: MilaviaResponse?){
        android.util.Log.println(android.util.Log.INFO,"Quimera ${SDKConfig.sdkVersion} - ","URL: {$url} -> RESPONSE: ${if (response==null) "There is no response from quimera backend" else Gson().toJson(response)}")
    }

    fun logGeneralMsg(msg:String){
        android.util.Log.println(android.util.Log.INFO,"Quimera ${SDKConfig.sdkVersion} - ","$msg")
    }
}
