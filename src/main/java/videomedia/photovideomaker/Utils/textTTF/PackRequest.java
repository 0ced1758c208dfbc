/*
 * Builds the POST request that asks the font server for one pack's fonts, sending fixed app key,
 * platform, version and type fields plus the chosen category.
 */
package videomedia.photovideomaker.Utils.textTTF;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiParamHelper;

/**
 * A POST request, so Volley sends getParams as the form body.
 */
class PackRequest extends StringRequest {
    public final String category;

    public final Map<String, String> getParams() {
        HashMap hashMap = ApiParamHelper.createMap("appkey", "YOUR_APP_KEY", "os", "android");
        hashMap.put("ver", "130");
        hashMap.put("type", "prottf");
        // String concatenation turns a null category into the text "null" instead of throwing.
        hashMap.put("category", "" + category);
        return hashMap;
    }

    public PackRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String category) {
        super(Request.Method.POST, url, listener, errorListener);
        this.category = category;
    }
}
