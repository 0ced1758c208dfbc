package com.milavia.quimera.backend

import com.milavia.quimera.backend.models.MilaviaResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** The backend's calls; each url is relative to SDKConfig.baseUrl. */
internal interface InterfaceAPIService {
    @GET
    suspend fun config(
        @Header("sdk_v") sdkVersion: String,
        @Header("api_token") apiToken: String?,
        @Header("game_operation") gameOperation: String?,
        @Url urlMethod: String
    ): Response<MilaviaResponse>

    /** The body is read by the caller: login answers a WWLoginResponse, the rest a MilaviaResponse. */
    @POST
    suspend fun send(
        @HeaderMap headers: Map<String, String>,
        @Url urlMethod: String,
        @Body body: Map<String, String?>
    ): Response<ResponseBody>
}
