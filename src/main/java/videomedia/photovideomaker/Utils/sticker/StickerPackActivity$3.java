package videomedia.photovideomaker.Utils.sticker;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiParamHelper;

/**
 * POST string request; getParams supplies the form fields sent with it.
 */
class StickerPackActivity$3 extends StringRequest {
  public StickerPackActivity$3(String url, Response.Listener listener, Response.ErrorListener errorListener) {
    // method 1 is POST
    super(1, url, listener, errorListener);
  }
  
  @Override
  public final Map<String, String> getParams() {
    // Key, version, platform and type fields for the pack list request.
    HashMap<String, String> map = ApiParamHelper.createParams("appkey", "YOUR_APP_KEY", "ver", "130");
    map.put("os", "android");
    map.put("type", "prosticker");
    return map;
  }
}
