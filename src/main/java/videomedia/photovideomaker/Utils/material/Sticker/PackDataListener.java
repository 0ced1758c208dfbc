/*
 * Volley response listener for PackRequest. The constructor copies the adapter's selectedHolder
 * and thumbUrl at the moment the tap creates it, so later taps do not change them. onResponse
 * checks that the text is valid JSON, maps it with Gson into AppData, and rebuilds the static
 * styleInfos from its data entries in order. It then makes the card clickable again and starts the
 * detail screen.
 */
package videomedia.photovideomaker.Utils.material.Sticker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.dordavia.model.StyleInfo;
import com.dordavia.model.bean.AppData;
import com.dordavia.model.bean.DataBean;
import com.dordavia.utils.CommonStyleUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each entry of a pack response into a StyleInfo and puts them in the shared static list.
 * It then re-enables the tapped card and opens the detail screen.
 */
class PackDataListener implements Response.Listener<String> {
    public final MaterialStickerPackAdapter adapter;
    /** The tapped card and its cover, taken when the tap creates this listener. */
    public final MaterialStickerPackAdapter.ViewHolder holder;
    /**
     * Becomes the "image" extra of the detail screen.
     */
    public final String thumbUrl;

    /**
     * This must be created after the adapter has set selectedHolder and thumbUrl for the current
     * tap. LoadData's field initialiser guarantees that order.
     */
    public PackDataListener(MaterialStickerPackAdapter adapter) {
        this.adapter = adapter;
        this.holder = adapter.selectedHolder;
        this.thumbUrl = adapter.thumbUrl;
    }

    public void onResponse(String response) {

        JSONObject response_data = null;
        try {
            // Text that is not a JSON object throws here, before styleInfos is touched, so in that
            // case the previous list is left as it was.
            response_data = new JSONObject (response);

            String jsonString = String.valueOf(response_data);
            Gson gson = new Gson();
            AppData appData = gson.fromJson(jsonString, AppData.class);
            // The list is cleared before it is refilled. An empty data array therefore opens the
            // detail screen with an empty grid.
            MaterialStickerPackAdapter.styleInfos.clear();
            int size = appData.getData().size();
            for (int i = 0; i < size; i++) {
                DataBean dataBean = appData.getData().get(i);
                StyleInfo styleInfo = new StyleInfo(true, false);
                styleInfo.code = dataBean.getName();
                styleInfo.caption = dataBean.getFile();
                styleInfo.icon = dataBean.getCover();
                // The pid is the hash of the name, so entries that share a name share a pid; for
                // example, the name "abc" gives 96354.
                styleInfo.pid = styleInfo.code.hashCode();

                styleInfo.nTime = dataBean.getUpdatetime();
                styleInfo.st = CommonStyleUtils.STYPE.special;
                // The index follows response order, starting at 0.
                styleInfo.index = i;
                MaterialStickerPackAdapter.styleInfos.add(styleInfo);
            }
                // The card is made clickable again before the detail screen is launched, so it
                // works again when the user comes back.
                holder.cardView.setClickable (true);
                holder.downloadLayout.setClickable (true);
                Intent intent = new Intent (adapter.context, MaterialStickerPackDetailActivity.class);
                Bundle args = new Bundle ();
                // The "id" extra is always "s". Only the "image" extra carries data from the tap.
                args.putString ("id", "s");
                args.putString ("image", thumbUrl);
                intent.putExtras (args);
                adapter.context.startActivity (intent);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse failure no detail screen opens. The card becomes clickable again and a
            // toast tells the user.
            holder.cardView.setClickable (true);
            holder.downloadLayout.setClickable (true);
            Toast.makeText(adapter.context, "Unable to load this pack", Toast.LENGTH_SHORT).show();
        }
    }
}
