package videomedia.photovideomaker.Utils.material.Sticker;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a request error, nothing retries; the tapped card is made clickable again.
 */
class PackErrorListener implements Response.ErrorListener {
    public final MaterialStickerPackAdapter.ViewHolder holder;

    public PackErrorListener(MaterialStickerPackAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    public void onErrorResponse(VolleyError error) {
        holder.cardView.setClickable (true);
        holder.downloadLayout.setClickable (true);
    }
}
