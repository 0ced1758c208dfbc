/*
 * Shows one filter pack and lets the user take it into the editor. onCreate gives the list the
 * shared Utils.webFilterInfos, then posts a form request whose answer appends to that same list
 * and refreshes the adapter. The Use button reads that list, so it does nothing until the answer
 * has added at least one filter. readSavedModel reads back what Use writes, keyed by the pack
 * name.
 */
package videomedia.photovideomaker.Utils.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dordavia.model.WebFilterInfo;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiParamHelper;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

/**
 * One filter pack (extras "cat" and "name" from FilterPackAdapter). Its filters are fetched by a
 * POST to Utils.proFilterUrl into Utils.webFilterInfos and shown. Use saves them with the time under the
 * pack name, for readSavedModel and the pack list's 24-hour check, hands them to the editor in
 * Utils.selectedFilterInfos and closes this screen and the pack list.
 */
public class FilterDetailActivity extends Activity {
    /**
     * Preferences file holding one JSON record per pack, keyed by the pack name; readSavedModel
     * and the Use button must name the same file.
     */
    public static final String PREFS = "filter_packs";

    /** The record saved for this pack, or null when none is. */
    public static FilterSharedPrefrenceModel readSavedModel(Context context, String packName) {
        // Mode 0 is the private mode. A pack never saved gives null here, and Gson turns a null
        // string into a null model, which is how callers learn that no record exists.
        String json = context.getSharedPreferences(PREFS, 0).getString(packName, null);
        return new Gson().fromJson(json, FilterSharedPrefrenceModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_detail);
        String category = getIntent().getStringExtra("cat");
        String packName = getIntent().getStringExtra("name");
        // The adapter gets the shared list itself, not a copy, so entries the response appends
        // below appear once notifyDataSetChanged runs.
        FilterDetailAdapter adapter = new FilterDetailAdapter(this, Utils.webFilterInfos);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Volley calls this listener on the main thread, so the list and the adapter can be
        // changed here directly.
        StringRequest request = new StringRequest(Request.Method.POST, Utils.proFilterUrl, response -> {
            try {
                JSONArray data = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    // Each entry takes its file, cover and name from the answer; the other
                    // constructor arguments are the same for every entry.
                    Utils.webFilterInfos.add(new WebFilterInfo(0, item.getString("file"), item.getString("cover"), item.getString("name"), "", 100));
                }
            } catch (JSONException e) {
                // An entry missing one of the three fields stops the loop. Entries read before it
                // stay in the list, and the same toast as for a network error is shown.
                com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.no_internet);
            }
            // Also runs after a parse error, so a partial list is still shown.
            adapter.notifyDataSetChanged();
        }, error -> com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.no_internet)) {
            @Override
            public Map<String, String> getParams() {
                // The helper's map is extended with the remaining form fields, which Volley sends
                // as the POST body.
                Map<String, String> params = ApiParamHelper.buildParams("appkey", "YOUR_APP_KEY", "ver", "130");
                params.put("os", "android");
                params.put("type", "profilter");
                // Appending "" yields a string even when the extra is absent; in that case the
                // text null is sent.
                params.put("category", category + "");
                return params;
            }
        };
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(request);

        findViewById(R.id.filter_use).setOnClickListener(v -> {
            // Before the answer arrives, or when it held no entries, a tap does nothing and the
            // screen stays open.
            if (Utils.webFilterInfos.isEmpty()) {
                return;
            }
            // A copy, so what is saved and handed to the editor stops following later changes to
            // Utils.webFilterInfos.
            ArrayList<WebFilterInfo> filters = new ArrayList<>(Utils.webFilterInfos);
            String time = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
            String json = new Gson().toJson(new FilterSharedPrefrenceModel(time, packName, filters));
            // Replaces any earlier record for the same pack name; apply writes in the background.
            getSharedPreferences(PREFS, 0).edit().putString(packName, json).apply();
            Utils.selectedFilterInfos = filters;
            // The pack list may already be gone, so its static handle is checked before closing
            // it.
            if (FilterPackActivity.instance != null) {
                FilterPackActivity.instance.finish();
            }
            finish();
        });
    }
}
