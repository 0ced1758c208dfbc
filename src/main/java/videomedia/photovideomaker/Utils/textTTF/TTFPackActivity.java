/*
 * Lists font categories fetched from a server. On create it sends the request at once if Utils
 * reports a network. Otherwise it registers a connectivity receiver on the application context and
 * shows a no-internet toast; the receiver fetches once a Wi-Fi or mobile network is available. The
 * response's data array becomes TTFModel entries appended to items, and a new TTFPackAdapter is
 * attached to show them. The static instance field lets TTFActivity close this screen, and
 * onDestroy unregisters the receiver and clears that field.
 */
package videomedia.photovideomaker.Utils.textTTF;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

public class TTFPackActivity extends Activity {
    public RecyclerView recyclerView;
    public LinearLayout progressLayout;
    /**
     * Keeps the receiver to at most one fetch. The direct fetch in onCreate does not set it.
     */
    public boolean dataLoaded = false;
    public ArrayList<Object> items = new ArrayList<Object>();
    ArrayList<Object> lItems = new ArrayList<Object>();
    ArrayList<Object> mItems = new ArrayList<Object>();
    public TTFPackAdapter adapter;
    public NetworkChangeReceiver receiver;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this activity, so an
     * older instance cannot clear a newer one.
     */
    public static TTFPackActivity instance;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpack);

        instance = this;

        recyclerView=findViewById(R.id.packRecyclerView);
        progressLayout=findViewById(R.id.packProgressLayout);

        if (Utils.isNetworkAvailable(this)) {
            fetchPacks();
        } else {
            // Registered on the application context, which is why onDestroy unregisters it through
            // the same context.
            Context context = getApplicationContext();
            try {
                receiver = new NetworkChangeReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(receiver, intentFilter);
            } catch (Exception ex) {
            }
            com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.no_internet);
        }

    }


    public class NetworkChangeReceiver extends BroadcastReceiver {

        public boolean firstEvent = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (firstEvent) {
                firstEvent = false;
            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either network type may be unsupported on the device, in which case its info is null
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                // Availability is checked twice: first through the platform's per-type network
                // info, then through the Utils check.
                if (Utils.isNetworkAvailable(context)) {
                    if (!dataLoaded) {
                        // Drops any earlier entries before refetching so categories are not
                        // appended twice.
                        if (items != null && items.size() != 0) {
                            items.clear();
                        }
                        fetchPacks();
                        dataLoaded = true;
                    }
                }
            }
        }
    }


    public void fetchPacks() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.proTtfCatUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // Expects a "data" array whose entries carry category_name, cat_thumb
                            // and total. A parse error stops the loop but keeps the entries
                            // already added, and the list is still shown.
                            JSONObject root = new JSONObject(response);

                            JSONArray filterData = root.getJSONArray("data");

                            for (int i = 0; i < filterData.length(); i++) {
                                JSONObject obj = filterData.getJSONObject(i);

                                TTFModel model = new TTFModel(obj.getString("category_name"), obj.getString("cat_thumb"), obj.getString("total"));
                                items.add(model);

                            }

                        } catch (JSONException e) {
                        }

                        // A new adapter is built on every successful response, replacing any
                        // earlier one.
                        progressLayout.setVisibility(View.GONE);
                        adapter = new TTFPackAdapter(TTFPackActivity.this, items);
                        LinearLayoutManager mm = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mm);
                        recyclerView.setAdapter(adapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is reported to the user and not issued again.
                com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.no_internet);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "130");
                params.put("os", "android");
                params.put("type",
                        "prottf");

                return params;
            }
        };

        // The request is queued through the application singleton.
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from unregistering is swallowed, including the case where no receiver
            // was ever registered because a network was present.
            getApplicationContext().unregisterReceiver(receiver);

        } catch (Exception ignore) {
        }

        if (instance == this) {
            instance = null;
        }

        super.onDestroy();
    }

}
