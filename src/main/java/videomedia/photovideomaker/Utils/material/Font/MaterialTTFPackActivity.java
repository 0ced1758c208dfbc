/*
 * Builds a list of TTFModel pack entries from one POST and shows them through
 * MaterialTTFPackAdapter. onCreate either loads at once or registers a NetworkChangeReceiver on
 * the application context. The receiver calls loadPackList at most once, guarded by loadRequested,
 * and onDestroy unregisters it. The response handler fills itemList and then attaches a new
 * adapter. A failed request only shows a connectivity toast and leaves the loading layout visible.
 */
package videomedia.photovideomaker.Utils.material.Font;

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

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiParamHelper;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.textTTF.TTFModel;

/**
 * Lists the font packs from Utils.proTtfCatUrl. If the device is offline when the screen opens, it
 * waits for a connectivity broadcast and loads once the network returns.
 */
public class MaterialTTFPackActivity extends Activity {


    public RecyclerView recyclerView;
    public LinearLayout loadingLayout;
    /**
     * Typed as Object so the adapter can mix pack models with NativeAd rows; this activity only
     * adds TTFModel entries.
     */
    public ArrayList<Object> itemList = new ArrayList<>();



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_material_ttf_pack);
        recyclerView = findViewById(R.id.recyclerview);
        loadingLayout = findViewById(R.id.loading_layout);


        // Online at start: the list loads now and no receiver is registered, so networkReceiver
        // stays null.
        if (Utils.isNetworkAvailable(this)) {
            loadPackList();
        } else {
            // Wait for connectivity and load the list once it is back
            final Context context = this.getApplicationContext();
            try {
                networkReceiver = new NetworkChangeReceiver();
                IntentFilter intentFilter = new IntentFilter();
                // Both Wi-Fi state changes and general connectivity changes wake the receiver,
                // which checks the network again itself before loading.
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(this.networkReceiver, intentFilter);

            } catch (Exception e) {}

            // The toast is shown whether or not the receiver registration above succeeded.
            com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.check_internet_connection);
        }

    }



    @Override
    public void onDestroy()
    {
        // The receiver was registered on the application context. The catch covers screens that
        // opened online and never registered one.
        try
        {
            getApplicationContext().unregisterReceiver(networkReceiver);
        }
        catch (Exception e)
        {
        }
        super.onDestroy();
    }


    /**
     * Sends one POST and fills itemList in the response callback. Entries are appended to the
     * existing itemList rather than replacing it.
     */
    public void loadPackList()
    {
        String url = Utils.proTtfCatUrl;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Each element of data needs category_name, cat_thumb and total
                            // strings. A JSONException stops parsing at that element and keeps the
                            // earlier entries, and the adapter is still attached after the catch.
                            JSONObject jsonObject = new JSONObject(response);
                            final JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                itemList.add(new TTFModel(item.getString("category_name"), item.getString("cat_thumb"), item.getString("total")));
                            }
                        } catch (JSONException ignored) {}
                        loadingLayout.setVisibility(View.GONE);
                        // Kept in the field; the adapter gets this activity and the same itemList
                        // the loop filled.
                        adapter = new MaterialTTFPackAdapter(MaterialTTFPackActivity.this, itemList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(adapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No retry is scheduled here; the loading layout stays visible and no adapter is
                // set.
                com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.check_internet_connection);
            }

        })
        {@Override
        public Map<String, String> getParams() {
            Map<String, String> params = ApiParamHelper.buildParams("appkey", "YOUR_APP_KEY", "ver", "130");
            params.put("os", "android");
            // prottf with no category asks for the pack list; the adapter sends the same type plus
            // a category to fetch one pack's fonts.
            params.put("type", "prottf");
            return params;
        }
        };
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);

    }

    public MaterialTTFPackAdapter adapter;

    /**
     * Declared as an inner class so it can call loadPackList and share loadRequested with the
     * activity.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver
    {
        public boolean firstTime = true;

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (this.firstTime)
            {
                this.firstTime = false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            // Looks up the Wi-Fi and mobile networks separately. If either is available the first
            // check passes, but Utils.isNetworkAvailable must also agree before anything loads.
            NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI),
                    mobNetInfo     = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((activeNetInfo != null && activeNetInfo.isAvailable()) || (mobNetInfo != null && mobNetInfo.isAvailable()))
            {
                if (Utils.isNetworkAvailable(context))
                {
                    // Several broadcasts can arrive for one reconnect, for example a Wi-Fi state
                    // change followed by a connectivity change. loadRequested lets only the first
                    // one that finds the network up start a load.
                    if (!loadRequested)
                    {
                        loadPackList();
                        loadRequested = true;
                    }
                }
            }
        }
    }

    public NetworkChangeReceiver networkReceiver;
    public boolean loadRequested = false;
    public final static int defaultCode = 0;
}
