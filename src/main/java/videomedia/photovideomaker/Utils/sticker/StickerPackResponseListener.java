/*
 * Handles the pack-detail reply by parsing it with Gson into AppData and turning each entry into a
 * StyleInfo appended to the shared Utils.selectedStyles list. It then opens StickerActivity with
 * the adapter's stored pack id and image. The adapter must set selectedHolder, packId and
 * packImage before the request goes out, as its tap handlers do. Both the success path and a JSON
 * failure make the tapped row's card and download controls clickable again.
 */
package videomedia.photovideomaker.Utils.sticker;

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

import videomedia.photovideomaker.Utils.Utils;

class StickerPackResponseListener implements Response.Listener<String> {
    public final StickerPackAdapter adapter;

    public StickerPackResponseListener(StickerPackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A body that is not JSON throws JSONException here, handled at the end.
            String json = "" + jsonObject;
            Gson gson = new Gson();
            AppData appData = (AppData) gson.fromJson(json, AppData.class);
            int size = appData.getData().size();
            for (int i = 0; i < size; i++) {
                DataBean dataBean = (DataBean) appData.getData().get(i);
                StyleInfo styleInfo = new StyleInfo(true, false);
                styleInfo.code = dataBean.getName();
                styleInfo.caption = dataBean.getFile();
                styleInfo.icon = dataBean.getCover();
                // pid comes from the code string's hash, so two entries with the same name get the
                // same pid.
                styleInfo.pid = styleInfo.code.hashCode();
                styleInfo.nTime = dataBean.getUpdatetime();
                styleInfo.st = CommonStyleUtils.STYPE.special;
                // index records the entry's position in the reply, starting at 0.
                styleInfo.index = i;
                // Entries are appended rather than replacing the list; the tap handler emptied the
                // list before the request was sent.
                Utils.selectedStyles.add(styleInfo);
            }
            // Utils.styleInfos then refers to the same list object as Utils.selectedStyles.
            Utils.styleInfos = Utils.selectedStyles;
            adapter.selectedHolder.cardView.setClickable(true);
            adapter.selectedHolder.downloadLayout.setClickable(true);
            Intent intent = new Intent(adapter.activity, StickerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.packId);
            bundle.putString("image", adapter.packImage);
            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);
        } catch (JSONException e) {
            adapter.selectedHolder.cardView.setClickable(true);
            adapter.selectedHolder.downloadLayout.setClickable(true);
            Toast.makeText(adapter.activity, "Unable to load this pack", Toast.LENGTH_SHORT).show();
        }
    }
}
