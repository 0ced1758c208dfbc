/*
 * Shows a list of transition packs fetched from the server and, in the background, fills twelve
 * shared static transition lists that the pack screens read. Each onResume empties those lists.
 * When a network is available it starts two independent Volley POSTs: loadPackList builds the pack
 * rows and the adapter, and loadTransitions splits the transition entries into the lists by their
 * position. Without a network it registers a NetworkChangeReceiver on the application context,
 * which runs the same two loads once connectivity appears. The loaded flag limits that to one time
 * per activity instance, and onDestroy unregisters the receiver. The two responses can arrive in
 * either order, so the rows may appear before the lists are filled.
 */
package videomedia.photovideomaker.Utils.material.Trans;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dordavia.model.TransitionInfo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiParamHelper;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.transition.TransitionPackModel;

public class MaterialTransitionPackActivity extends Activity {

    public RecyclerView recyclerView;

    public MaterialTransitionPackAdapter adapter;

    /**
     * Holds Object rather than a pack type because the adapter tells NativeAd items from pack rows
     * by their runtime type. onResume replaces this list, and loadPackList's response appends to
     * whichever instance is current and hands that same list to a new adapter.
     */
    public ArrayList<Object> packs = new ArrayList<Object>();

    /**
     * Visible from onCreate until a pack-list response parses. It stays on screen after a failed
     * request or a JSON error, because neither path hides it.
     */
    public LinearLayout loadingView;

    public NetworkChangeReceiver networkReceiver;
    /**
     * Set only by the receiver after it starts the loads, so a later connectivity broadcast does
     * not fetch again. The online path in onResume leaves it false.
     */
    public boolean loaded = false;
    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.material_activity_transition_pack_new);

        recyclerView = findViewById(R.id.recyclerView);
        loadingView = findViewById(R.id.loadingView);
        // Shown before any request is made; only loadPackList's response replaces it with rows.
        loadingView.setVisibility(View.VISIBLE);

    }

    @Override
    public final void onDestroy() {
        try {
            // networkReceiver stays null unless onResume found no network, and then it is on the
            // application context; any exception from unregistering is swallowed so onDestroy
            // always reaches super.
            getApplicationContext().unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh list, so a repeated resume does not append the pack rows a second time onto the
        // list the current adapter holds.
        packs = new ArrayList<Object>();
        {
            // loadTransitions only appends to these static lists, so they are emptied here before
            // each fetch this activity starts.
            Utils.transitionPack0.clear();
            Utils.transitionPack1.clear();
            Utils.transitionPack2.clear();
            Utils.transitionPack3.clear();
            Utils.transitionPack4.clear();
            Utils.transitionPack5.clear();
            Utils.transitionPack6.clear();
            Utils.transitionPack7.clear();
            Utils.transitionPack8.clear();
            Utils.transitionPack9.clear();
            Utils.transitionPack10.clear();
            Utils.transitionPack11.clear();
        }
        // Both requests start together and neither waits for the other, so a pack row can be
        // tapped before the transitions response has filled the lists.
        if (Utils.isNetworkAvailable(this)) {
            loadPackList();
            loadTransitions();
        } else {
            Context context = getApplicationContext();
            try {
                // One receiver serves every offline resume.
                if (networkReceiver == null) {
                    networkReceiver = new NetworkChangeReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    context.registerReceiver(networkReceiver, intentFilter);
                }
            } catch (Exception e) {
            }
            // The toast shows on every offline resume; the fetch itself is left to the receiver.
            com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.your_device_does_not_connect_to_the_net);
        }
    }
    /**
     * POSTs to Utils.transitionUrl with category "3" and appends each entry's "name" and
     * "file" to the shared pack lists. No view is refreshed, so a pack opened before the response
     * arrives carries whatever its list held at tap time.
     */
    public final void loadTransitions() {
        {
            String URL = Utils.transitionUrl;
            StringRequest sq = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            int i;
                            try {
                                // The body must be a JSON object with a "data" array. Any parse
                                // error, including a missing "name" or "file" key, is swallowed
                                // and ends the loop, and the entries added before it stay in the
                                // lists.
                                JSONArray transitionList = new JSONObject(s).getJSONArray("data");
                                // Distributes the transitions over the twelve packs by their index
                                for (i = 0; i < transitionList.length(); i++) {
                                    JSONObject jo = transitionList.getJSONObject(i);

                                    // Index 0 to 20 goes to pack 0 (21 entries), 21 to 40 to pack
                                    // 1, and so on in blocks of 20 up to 201 to 220 for pack 10.
                                    // Everything from 221 up lands in pack 11; for example, index
                                    // 45 goes to pack 2 and index 300 to pack 11.
                                    if (i <= 20) Utils.transitionPack0.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 20 && i <= 40) Utils.transitionPack1.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 40 && i <= 60) Utils.transitionPack2.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 60 && i <= 80) Utils.transitionPack3.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 80 && i <= 100) Utils.transitionPack4.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 100 && i <= 120) Utils.transitionPack5.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 120 && i <= 140) Utils.transitionPack6.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 140 && i <= 160) Utils.transitionPack7.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 160 && i <= 180) Utils.transitionPack8.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 180 && i <= 200) Utils.transitionPack9.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 200 && i <= 220) Utils.transitionPack10.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                                    if (i > 220) Utils.transitionPack11.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));

                                }
                            } catch (JSONException e) {
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        // A network or server error is ignored, so the lists cleared in onResume
                        // stay empty and an opened pack shows no transitions.
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                        }
                    }) {
                @Override
                public final Map<String, String> getParams() {
                    // Volley sends these as the form-encoded POST body. Category "3" is the only
                    // field that sets this request apart from the pack-list request.
                    HashMap<String, String> map = ApiParamHelper.mapOf
                            ("appkey", "YOUR_APP_KEY", "os", "android");
                    map.put("ver", "130");
                    map.put("type", "transition");
                    map.put("category", "3");
                    return map;
                }
            };

            // The request is handed to the application instance reached through
            // PhotoVideoMaker.Companion, which queues it; this method returns at once.
            PhotoVideoMaker.Companion.getInstance().addFacebookRequest(sq);
        }
    }
    /**
     * POSTs to Utils.transitionCategoryUrl and turns each "data" entry's "name" and "cover" into a
     * TransitionPackModel row. The order the server returns decides which shared list a tap opens,
     * because the adapter maps position 0 to transitionPack0, position 1 to transitionPack1, and
     * so on.
     */
    public final void loadPackList() {

        String URL = Utils.transitionCategoryUrl;
        StringRequest sq = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            JSONArray arrayList = object.getJSONArray("data");

                            for (int i = 0; i < arrayList.length(); i++) {
                                JSONObject jo = arrayList.getJSONObject(i);
                                packs.add(new TransitionPackModel(jo.getString("name"),  jo.getString("cover")));
                            }
                            // Reached only when the whole array parsed. Each successful response
                            // builds a new adapter and layout manager rather than notifying an
                            // existing adapter.
                            loadingView.setVisibility(View.GONE);
                            adapter = new MaterialTransitionPackAdapter(MaterialTransitionPackActivity.this, packs);
                            LinearLayoutManager mlayoutManage = new LinearLayoutManager(getApplicationContext());
                            recyclerView.setLayoutManager(mlayoutManage);
                            recyclerView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // On a failed request the loading view stays visible and no adapter is set.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public final Map<String, String> getParams() {
                HashMap<String, String> map = ApiParamHelper.mapOf
                        ("appkey", "YOUR_APP_KEY", "os", "android");
                map.put("ver", "130");
                map.put("type", "transition");
                // The same fields as the transitions request, without category.
                return map;
            }
        };

        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(sq);
    }
    /**
     * Inner and non-static, so it calls this activity's loadPackList and loadTransitions and sets
     * its loaded flag.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        public boolean isFirt = true;

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if (isFirt) {
                isFirt = false;
            }
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either transport reporting available is enough to go on. Utils.isNetworkAvailable is
            // then checked as well, and loaded keeps later broadcasts from starting a second
            // fetch.
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                if (Utils.isNetworkAvailable(context) && loaded == false) {

                    loadPackList();
                    loadTransitions();
                    loaded = true;

                }
            }
        }
    }

    /**
     * Stand-alone listener that files a transitions response into the shared lists by the same
     * index ranges as loadTransitions, swallowing JSON errors.
     */
    static class TransitionsListener implements Response.Listener<String> {
        public TransitionsListener() {
        }

        @Override
        public final void onResponse(String s) {
            int i;
            try {
                JSONArray transitionList = new JSONObject(s).getJSONArray("data");
                // Distributes the transitions over the twelve packs by their index
                for (i = 0; i <= transitionList.length(); i++) {
                    JSONObject jo = transitionList.getJSONObject(i);

                    if (i <= 20) Utils.transitionPack0.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 20 && i <= 40) Utils.transitionPack1.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 40 && i <= 60) Utils.transitionPack2.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 60 && i <= 80) Utils.transitionPack3.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 80 && i <= 100) Utils.transitionPack4.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 100 && i <= 120) Utils.transitionPack5.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 120 && i <= 140) Utils.transitionPack6.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 140 && i <= 160) Utils.transitionPack7.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 160 && i <= 180) Utils.transitionPack8.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 180 && i <= 200) Utils.transitionPack9.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 200 && i <= 220) Utils.transitionPack10.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));
                    if (i > 220) Utils.transitionPack11.add(new TransitionInfo(0, jo.getString("name"), jo.getString("file")));

                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Ignores errors, as the inline error listener in loadTransitions does.
     */
    static class TransitionsErrorListener implements Response.ErrorListener {
        public TransitionsErrorListener() {
        }

        @Override
        public final void onErrorResponse(VolleyError volleyError) {
        }
    }

    /**
     * A POST request carrying the same form fields as loadTransitions, category "3" included. The
     * caller supplies the URL and both listeners.
     */
    static class TransitionsRequest extends StringRequest {
        public TransitionsRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
            super(Request.Method.POST, url, listener, errorListener);
        }

        @Override
        public final Map<String, String> getParams() {
            HashMap<String, String> map = ApiParamHelper.mapOf
                    ("appkey", "YOUR_APP_KEY", "os", "android");
            map.put("ver", "130");
            map.put("type", "transition");
            map.put("category", "3");
            return map;
        }
    }

    static class PackListErrorListener implements Response.ErrorListener {
        public PackListErrorListener() {
        }

        @Override
        public final void onErrorResponse(VolleyError error) {
        }
    }

    /**
     * The same as TransitionsRequest but without the category field, matching loadPackList.
     */
    static class PackListRequest extends StringRequest {
        public PackListRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
            super(Request.Method.POST, url, listener, errorListener);
        }

        @Override
        public final Map<String, String> getParams() {
            HashMap<String, String> map = ApiParamHelper.mapOf
                    ("appkey", "YOUR_APP_KEY", "os", "android");
            map.put("ver", "130");
            map.put("type", "transition");
            return map;
        }
    }

    /**
     * Each override only defers to AdListener's default behaviour.
     */
    static class PackAdListener extends AdListener {
        PackAdListener() {
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
        }

        @Override
        public final void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public final void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public final void onAdImpression() {
            super.onAdImpression();
        }
    }

    static class PackNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

        PackNativeAdListener() {
        }

        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            throw null;
        }
    }
}
