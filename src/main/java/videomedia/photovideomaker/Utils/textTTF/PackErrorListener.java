/*
 * Volley error callback for the font pack request; its handler is empty, so a failed request
 * produces no action.
 */
package videomedia.photovideomaker.Utils.textTTF;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PackErrorListener implements Response.ErrorListener {

    public PackErrorListener() {
    }

    public final void onErrorResponse(VolleyError volleyError) {
    }
}
