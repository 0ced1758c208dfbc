package com.milavia.quimera.backend

import com.google.gson.Gson
import com.milavia.quimera.SDKConfig
import com.milavia.quimera.backend.models.MilaviaResponse
import com.milavia.quimera.backend.models.WWLoginResponse
import com.milavia.quimera.modules.Init
import com.milavia.quimera.modules.Purchases
import com.milavia.quimera.tools.Log
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object QuimeraAPIService {
    private val client = OkHttpClient()

    fun getRetrofit(baseUrl: String): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()

    /**
     * Sends privateDict to urlMethod. A 2xx reply keeps the tokens it carries and answers the user
     * id for login, "" for the rest. Any other reply stores its error code as "codError" and hands
     * attempt + 1 back to the method's module (purchase with code "-500", which keeps the stored
     * purchase); for login the user id is then answered if that retry succeeded, else null.
     * Exceptions reach the caller, which retries them itself.
     */
    suspend fun apiCall(method: String, urlMethod: String, attempt: Int, recovering: Boolean): String? {
        val headers = SDKConfig.tokens.getTokensForLog(SDKConfig.sdkVersion)
        Log.logRequestMsg("${SDKConfig.baseUrl}$urlMethod", headers, SDKConfig.privateDict)
        val reply = getRetrofit(SDKConfig.baseUrl).create(InterfaceAPIService::class.java)
            .send(headers, urlMethod, SDKConfig.privateDict)
        val text = (if (reply.isSuccessful) reply.body() else reply.errorBody())?.string()
        val response: MilaviaResponse? = Gson().fromJson(text, MilaviaResponse::class.java)
        Log.logResponseMsg("${SDKConfig.baseUrl}$urlMethod", response)
        if (reply.isSuccessful) {
            response?.tokens?.let {
                SDKConfig.tokens.apiToken = it.api_token
                SDKConfig.tokens.gameOperation = it.game_operation
            }
            return if (method == "login") Gson().fromJson(text, WWLoginResponse::class.java)?.data?.user_id else ""
        }
        SDKConfig.sharedPreferences.edit()
            .putString("codError", response?.data?.error_value ?: reply.code().toString()).apply()
        when (method) {
            "login" -> return if (Init.login(attempt + 1, false)) SDKConfig.privateDict["user_id"] else null
            "first_open" -> Init.first_open(attempt + 1)
            "open_app" -> Init.open_app(attempt + 1)
            "purchase" -> Purchases.purchase("-500", "", attempt + 1)
        }
        return null
    }
}
