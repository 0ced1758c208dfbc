package videomedia.photovideomaker.Utils.material.Filter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiParamHelper;

/**
 * A POST request, so the map from getParams is sent as a form-encoded body.
 */
class MaterialFilterPackActivity$3 extends StringRequest {
    public MaterialFilterPackActivity$3(String load_pack_filter, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, load_pack_filter, listener, errorListener);
    }

    @Override // com.android.volley.Request
    public Map<String, String> getParams() {
        // Every pack request carries the app key, ver 130, os android and type profilter.
        HashMap<String, String> map = ApiParamHelper.mapOf("appkey", "YOUR_APP_KEY", "ver", "130");
        map.put("os", "android");
        map.put("type", "profilter");
        return map;
    }
}
