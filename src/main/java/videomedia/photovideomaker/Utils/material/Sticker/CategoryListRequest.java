/*
 * A Volley POST request that asks the given URL for the sticker category list and sends fixed form
 * fields.
 */
package videomedia.photovideomaker.Utils.material.Sticker;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import unnamed.ApiParamHelper;

class CategoryListRequest extends StringRequest {
    public CategoryListRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super (Method.POST, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // Volley calls getParams when it builds the POST body. Each request sends appkey, ver
        // "130", os "android" and type "prosticker".
        Map<String, String> map = ApiParamHelper.paramsOf("appkey", "YOUR_APP_KEY",
              "ver", "130");
        map.put("os", "android");
        map.put("type", "prosticker");
        return map;
    }
}
