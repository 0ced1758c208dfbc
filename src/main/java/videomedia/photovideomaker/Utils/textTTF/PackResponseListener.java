/*
 * Turns the server's pack response into TtfInfo entries appended to the shared Utils.ttfList, then
 * opens TTFActivity for the tapped pack. Each font from the "data" array is matched by URL against
 * the fonts TTFData already holds, so a file already on storage is reused as its local path. It
 * reads the tapped pack's id, cover URL and view holder from the TTFPackAdapter fields set just
 * before the request was queued. The adapter clears Utils.ttfList before each request; nothing
 * here does.
 */
package videomedia.photovideomaker.Utils.textTTF;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.FileUtils;
import com.dordavia.database.TTFData;
import com.dordavia.model.TtfInfo;
import com.dordavia.utils.PathUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videomedia.photovideomaker.Utils.Utils;

/**
 * Fills Utils.ttfList with the fonts of the tapped pack, then opens TTFActivity for it.
 */
class PackResponseListener implements Response.Listener {

    public final TTFPackAdapter adapter;

    public PackResponseListener(TTFPackAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onResponse(Object obj) {
        String jsonData = (String) obj;
        try {
            // The text is parsed into a JSONObject and back to a string only to parse it again. If
            // the response is not a JSON object at all, the outer catch swallows it and no screen
            // is opened.
            String jsonString = String.valueOf(new JSONObject(jsonData));
            JSONObject jsonObjectData = null;
            try {
                jsonObjectData = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonObjectData != null) {

                try {
                    // Fonts TTFData already knows, used below to find a matching entry by download
                    // URL.
                    ArrayList<TtfInfo> mListTtfInfos = TTFData.getInstance().getAll(true);
                    JSONArray items = jsonObjectData.getJSONArray("data");
                    int count = items.length();
                    for (int i = 0; i < count; i++) {
                        TtfInfo mTtfInfo = new TtfInfo();
                        JSONObject jsonObject1 = items.getJSONObject(i);
                        mTtfInfo.code = jsonObject1.getString("name");
                        mTtfInfo.url = jsonObject1.getString("file");
                        mTtfInfo.icon = jsonObject1.getString("cover");
                        // The id comes from the font name's hashCode, so two fonts with the same
                        // name get the same id.
                        mTtfInfo.id = mTtfInfo.code.hashCode();
                        mTtfInfo.index = i;
                        mTtfInfo.timeunix = jsonObject1.getLong("updatetime");
                        TtfInfo ttfInfo = null;
                        Iterator<TtfInfo> it = mListTtfInfos.iterator();
                        while (it.hasNext()) {
                            TtfInfo next = it.next();
                            if (next.url.equals(mTtfInfo.url)) {
                                ttfInfo = next;
                                break;
                            }
                        }
                        // Reset first so the entry has no local file unless one of the checks
                        // below finds one.
                        mTtfInfo.local_path = null;
                        mTtfInfo.bCustomApi = true;
                        if (ttfInfo != null) {
                            // When checkDelete returns true for the new and the stored entry, the
                            // stored file is not reused. Otherwise the stored path is kept only if
                            // that file still exists.
                            if (TTFData.getInstance().checkDelete(mTtfInfo, ttfInfo)) {
                                mTtfInfo.local_path = null;
                            } else if (FileUtils.isExist(ttfInfo.local_path)) {
                                mTtfInfo.local_path = ttfInfo.local_path;
                            }
                        } else {
                            // With no stored entry, the font may still be on storage under a name
                            // derived from the MD5 of its URL.
                            String path = PathUtils.getTTFNameForSdcard(MD5.getMD5(mTtfInfo.url));
                            if (FileUtils.isExist(path)) {
                                mTtfInfo.local_path = path;
                            }
                        }
                        Utils.ttfList.add(mTtfInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Clicks are enabled again here because the adapter disabled the card before queueing
            // the request. This also runs when the "data" array failed to parse, so TTFActivity
            // then opens with whatever entries were already added.
            adapter.currentHolder.cardView.setClickable(true);
            adapter.currentHolder.downloadLayout.setClickable(true);
            Intent intent = new Intent(adapter.activity, TTFActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.packId);
            bundle.putString("image", adapter.imageUrl);
            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);
        } catch (JSONException e2) {
        }
    }
}
