package videomedia.photovideomaker.Utils.material.Trans;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiParamHelper;

class MaterialTransitionPackActivity$3 extends StringRequest {
    public MaterialTransitionPackActivity$3(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
    }

    /**
     * These form fields are sent in the POST body. Category "3" is the only field that differs
     * from the pack list request's fields.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = ApiParamHelper.mapOf
                ("appkey", "YOUR_APP_KEY", "os", "android");
        map.put("ver", "130");
        map.put("type", "transition");
        map.put("category", "3");
        return map;
    }
}
