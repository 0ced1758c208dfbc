/*
 * A Volley POST request that asks the given URL for the contents of one sticker category. It sends
 * the category fixed at construction along with the other form fields.
 */
package videomedia.photovideomaker.Utils.material.Sticker;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import unnamed.ApiParamHelper;

class PackRequest extends StringRequest {
    /**
     * Set once in the constructor and read each time Volley builds the POST body.
     */
    public final String category;

    public PackRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String category) {
        super (Method.POST, url, listener, errorListener);
        this.category = category;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = ApiParamHelper.paramsOf("appkey", "YOUR_APP_KEY",
                "os", "android");
        map.put("ver", "130");
        map.put("type", "prosticker");
        // Joining with "" turns a null category into the text "null" instead of leaving the field
        // empty.
        map.put("category", "" + this.category);
        return map;
    }
}
