package videomedia.photovideomaker.Utils.material.Sticker;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores request errors. Nothing retries, and the tapped card is not re-enabled here.
 */
class PackErrorListener implements Response.ErrorListener {
    public PackErrorListener() {
    }

    public void onErrorResponse(VolleyError error) {
    }
}
