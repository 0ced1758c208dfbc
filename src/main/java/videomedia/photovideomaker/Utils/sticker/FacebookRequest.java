/*
 * Volley string request sent as POST (method 1) to the given URL. Its form body carries fixed app
 * key, platform, version and type values, plus the category passed to the constructor.
 */
package videomedia.photovideomaker.Utils.sticker;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import unnamed.ApiParamHelper;

class FacebookRequest extends StringRequest {
    public final String category;

    public FacebookRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String category) {
        super(1, url, listener, errorListener);
        this.category = category;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> createParams = ApiParamHelper.createParams("appkey", "YOUR_APP_KEY", "os", "android");
        createParams.put("ver", "130");
        createParams.put("type", "prosticker");
        // Concatenating with an empty string sends the text null when category is null, instead of
        // throwing.
        createParams.put("category", this.category + "");
        return createParams;
    }
}
