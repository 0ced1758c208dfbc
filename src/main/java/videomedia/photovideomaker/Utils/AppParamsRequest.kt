package videomedia.photovideomaker.Utils

import com.android.volley.AuthFailureError
import com.android.volley.toolbox.StringRequest

class AppParamsRequest internal constructor() : StringRequest(
    null,
    null,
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
