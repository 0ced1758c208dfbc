/*
 * Volley error callback for pack requests that ignores every failure; it changes no state and
 * shows nothing.
 */
package videomedia.photovideomaker.Utils.sticker;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StickerPackErrorListener implements Response.ErrorListener {
    public StickerPackErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
