package videomedia.photovideomaker.Utils.material.Trans;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request errors are dropped without retry or any message to the user.
 */
class MaterialTransitionPackActivity$2 implements Response.ErrorListener {
    public MaterialTransitionPackActivity$2() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
