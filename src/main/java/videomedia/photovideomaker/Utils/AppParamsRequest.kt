package videomedia.photovideomaker.Utils

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest

/** The app list request: its reply fills Utils.appDataList; a failure is ignored. */
class AppParamsRequest internal constructor() : StringRequest(
    Request.Method.POST,
    Utils.apiUrl,
    AppListResponseListener(),
    null
) {
    /**
     * Sends appkey and device "0" as form parameters with the request.
     */
    @Throws(AuthFailureError::class)
    public override fun getParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["appkey"] = "YOUR_APP_KEY"
        params["device"] = "0"
        return params
    }
}
