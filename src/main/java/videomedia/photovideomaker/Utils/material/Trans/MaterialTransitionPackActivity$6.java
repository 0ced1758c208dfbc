package videomedia.photovideomaker.Utils.material.Trans;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiParamHelper;

class MaterialTransitionPackActivity$6 extends StringRequest {
    public MaterialTransitionPackActivity$6(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
    }

    /**
     * These form fields are sent in the POST body. They match the transition request except that
     * no category is sent.
     */
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> map = ApiParamHelper.mapOf
                ("appkey", "YOUR_APP_KEY", "os", "android");
        map.put("ver", "130");
        map.put("type", "transition");
        return map;
    }
}
