/*
 * Shows the list of filter packs. onResume clears the item list and, if Utils.isNetworkAvailable
 * passes, posts a request whose JSON "data" array becomes FilterPackModel items shown through a
 * FilterPackAdapter on the RecyclerView. When offline, it registers a NetworkChangeReceiver on the
 * application context (only one) and shows a toast. That receiver runs the same load on a
 * broadcast that finds a network, guarded by dataLoaded. onCreate must run first because the load
 * callbacks use the views it looks up, and onDestroy unregisters the receiver.
 */
package videomedia.photovideomaker.Utils.filter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

public class FilterPackActivity extends Activity {

    public RecyclerView recyclerView;
    /**
     * Filled by loadFilterPacks and passed to the adapter as the same list object, so callers
     * replace it with a new list before each load to keep earlier results from being appended a
     * second time.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public RelativeLayout emptyLayout;
    public RelativeLayout offlineLayout;
    public RelativeLayout retryLayout;
    public SpinKitView loadingView;
    public FilterPackAdapter adapter;
    public NetworkChangeReceiver networkReceiver;

    public static FilterPackActivity instance;


    public void loadFilterPacks() {
        // A POST request, so the map from getParams is sent as the form body. On any
        // error the spinner is hidden and the retry layout is shown.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.apiUrl, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    // The outer jsonObject is reused for each entry, since the top-level object is
                    // no longer needed once "data" has been read from it.
                    jsonObject = jsonArray.getJSONObject(i);

                    // getString throws JSONException if an entry lacks any of the four keys. That
                    // ends the loop before the spinner is hidden and the adapter is attached, and
                    // the catch only shows the message as a toast.
                    items.add(new FilterPackModel(jsonObject.getString("category_name"), jsonObject.getString("filter_name"), jsonObject.getString("total"), jsonObject.getString("cat_thumb")));
                }

                loadingView.setVisibility(View.GONE);

                // A new adapter is built over the filled list on every successful response rather
                // than refreshing an existing one.
                adapter = new FilterPackAdapter(FilterPackActivity.this, items);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                Toast.makeText(FilterPackActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            loadingView.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("ver", "130");
                params.put("os", "android");
                params.put("type", "profilter");
                return params;
            }
        };
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);
    }

    @Override
    public void onDestroy() {
        // The receiver exists only if onResume ever ran offline. Unregistering a null or
        // never-registered receiver can throw, and that exception is ignored here.
        try {
            // The receiver is registered on the application context in onResume
            getApplicationContext().unregisterReceiver(networkReceiver);
        } catch (Exception e) {}
        super.onDestroy();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filterpack);

        emptyLayout = findViewById(R.id.empty_layout);
        offlineLayout = findViewById(R.id.offline_layout);
        retryLayout = findViewById(R.id.retry_layout);
        loadingView = findViewById(R.id.spin_kit);
        RelativeLayout filterLoadingLayout = findViewById(R.id.filter_loadinglayout);
        // The filter loading, empty, offline and retry layouts all start hidden. The spinner is
        // not touched here, and only the error callback shows retryLayout again.
        filterLoadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        offlineLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Read through the static field by FilterDetailActivity.
        instance = this;

        // The layout manager and adapter are attached only in the load callback, so the list stays
        // empty until a response is parsed.
        recyclerView = findViewById(R.id.recyclerview);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset on each resume so returning to the screen reloads from scratch instead of
        // appending to the previous results.
        items = new ArrayList<>();
        if (Utils.isNetworkAvailable(this)) {
            loadFilterPacks();
        } else {
            // Wait for connectivity and load once the network is back
            Context applicationContext = getApplicationContext();
            try {
                // The null check stops repeated offline resumes from registering a second
                // receiver. The first instance stays registered until onDestroy.
                if (networkReceiver == null) {
                    networkReceiver = new NetworkChangeReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    applicationContext.registerReceiver(networkReceiver, filter);
                }
            } catch (Exception e) {}
            com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.no_internet);
        }
    }

    /**
     * An inner, non-static class, so it can reset the activity's items and call loadFilterPacks
     * directly.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstReceive = true;

        @Override
        public void onReceive(final Context context, final Intent intent) {

            if (firstReceive) {
                firstReceive = false;
            }

            ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mMobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Wi-Fi or mobile availability is only a first gate. Utils.isNetworkAvailable must
            // also pass before anything loads.
            boolean b = (mWifi != null && mWifi.isAvailable()) || (mMobile != null && mMobile.isAvailable());

            if (b) {

                if (Utils.isNetworkAvailable(context)) {
                    // dataLoaded makes this broadcast path load at most once per activity
                    // instance, even when connectivity broadcasts keep arriving while the network
                    // is up. A load started from onResume does not set it.
                    if (!dataLoaded) {
                        items = new ArrayList<>();
                        loadFilterPacks();
                        dataLoaded = true;
                    }
                }
            }
        }
    }

    /**
     * Read and set only by NetworkChangeReceiver.onReceive.
     */
    public boolean dataLoaded = false;
}
