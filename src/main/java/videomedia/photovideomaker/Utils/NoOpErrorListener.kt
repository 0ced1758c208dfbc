/*
 * A Volley error listener that ignores the error of every failed request.
 */
package videomedia.photovideomaker.Utils

import com.android.volley.Response
import com.android.volley.VolleyError

class NoOpErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {}
}
