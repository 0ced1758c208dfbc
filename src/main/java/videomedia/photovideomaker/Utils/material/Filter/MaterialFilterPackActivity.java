/*
 * Fetches the filter pack list from the server and shows it in a RecyclerView through
 * MaterialFilterPackAdapter. onCreate only binds views and hides three of the state layouts. Each
 * onResume clears filterPacks and, when a network is available, calls loadFilterPacks at once.
 * When no network is available it shows a toast and registers one NetworkChangeReceiver on the
 * application context, and that receiver starts at most one load per activity instance by way of
 * the reloaded flag. loadFilterPacks posts a FilterPackRequest, parses the JSON reply into
 * FilterPackModel entries in filterPacks and attaches a new adapter; onDestroy unregisters the
 * receiver.
 */
package videomedia.photovideomaker.Utils.material.Filter;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.ybq.android.spinkit.SpinKitView;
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

import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.filter.FilterPackModel;

/**
 * Lists filter packs fetched from Utils.proFilterCatUrl. When resumed offline, it waits for a
 * connectivity broadcast and loads then.
 */
public class MaterialFilterPackActivity extends Activity {
    public static final int defaultPosition = 0;
    /**
     * Stays null until the first resume that happens with no network; onResume creates and
     * registers it then, and onDestroy unregisters it.
     */
    public NetworkChangeReceiver networkChangeReceiver;
    /**
     * Set only by the receiver and never reset, so later connectivity broadcasts on the same
     * instance never start another load.
     */
    public boolean reloaded;
    /**
     * Typed as Object so the adapter can hold FilterPackModel rows and NativeAd rows in one list.
     * onResume replaces it with a new list, and so does the receiver before it loads; the success
     * callback reads the field at the time the reply arrives.
     */
    public ArrayList<Object> filterPacks = new ArrayList<>();
    /**
     * A new adapter is built for every successful reply instead of notifying the old one.
     */
    public MaterialFilterPackAdapter items;
    public RelativeLayout loadingLayout;
    public RecyclerView mRecyclerView;
    public RelativeLayout noDataLayout;
    public SpinKitView progressBar;
    public RelativeLayout reloadLayout;

    public MaterialFilterPackActivity() {
        new ArrayList();
        new ArrayList();
        this.reloaded = false;
    }

    /**
     * Non-static inner class, so it can reach the activity's filterPacks and reloaded fields and
     * call loadFilterPacks.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstReceive = true;

        public NetworkChangeReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(final Context context, final Intent intent) {
            if (this.firstReceive) {
                this.firstReceive = false;
            }
            // The service name is Context.CONNECTIVITY_SERVICE, and types 1 and 0 are
            // ConnectivityManager.TYPE_WIFI and TYPE_MOBILE.
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(1);
            NetworkInfo networkInfo2 = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(0);
            // Either network type may be missing on the device.
            if (((networkInfo != null && networkInfo.isAvailable()) || (networkInfo2 != null && networkInfo2.isAvailable())) && Utils.isNetworkAvailable(context)) {
                // Reached only when Wi-Fi or mobile reports available and Utils.isNetworkAvailable
                // also agrees; the reloaded check then turns a burst of broadcasts into a single
                // load.
                MaterialFilterPackActivity materialFilterPackAcitivity = MaterialFilterPackActivity.this;
                if (!materialFilterPackAcitivity.reloaded) {
                    // Starts the load from an empty list so the reply's packs are not appended
                    // after older entries.
                    materialFilterPackAcitivity.filterPacks = new ArrayList<>();
                    MaterialFilterPackActivity.this.loadFilterPacks();
                    // Set right after the request is posted, not on success, so a failed request
                    // is not retried by a later broadcast.
                    MaterialFilterPackActivity.this.reloaded = true;
                }
            }
        }
    }

    /**
     * Posts the pack request. On success each "data" entry is appended to filterPacks and a new
     * adapter is set. On error the spinner is hidden and the reload layout is shown.
     */
    public void loadFilterPacks() {
        String load_pack_filter = Utils.proFilterCatUrl;
        FilterPackRequest stringRequest = new FilterPackRequest(load_pack_filter, new Response.Listener<String>() {
            @Override // com.android.volley.Response.Listener
            public void onResponse(String result) {
                String category_name;
                String filter_name;
                String filter_count;
                String thumb;
                try {
                    // A body that is not JSON, has no "data" array, or has an entry missing any of
                    // the four keys throws JSONException and ends the loop. The packs added before
                    // that point are kept and the adapter is still built; for example, if the
                    // third entry lacks "total", two packs are shown.
                    JSONObject mainObject = new JSONObject(result);
                    JSONArray dataArray = mainObject.getJSONArray("data");
                    for (int counter = 0; counter < dataArray.length(); counter++) {
                        JSONObject jsonObject = dataArray.getJSONObject(counter);
                        MaterialFilterPackActivity materialFilterPackAcitivity = MaterialFilterPackActivity.this;
                        category_name = jsonObject.getString("category_name");
                        filter_name = jsonObject.getString("filter_name");
                        // The server's "total" becomes the count that the row shows, and
                        // "cat_thumb" becomes the thumbnail URL.
                        filter_count = jsonObject.getString("total");
                        thumb = jsonObject.getString("cat_thumb");
                        // Packs are appended in server order, and the adapter later turns each
                        // position into the "f<position>" id passed to the detail screen.
                        materialFilterPackAcitivity.filterPacks.add(new FilterPackModel(category_name, filter_name, filter_count, thumb));
                    }
                } catch (JSONException ignored) {
                }
                // The spinner is hidden even when "data" is empty; noDataLayout is not shown here,
                // so an empty reply just leaves an empty list.
                MaterialFilterPackActivity.this.progressBar.setVisibility(View.GONE);
                MaterialFilterPackActivity materialFilterPackAcitivity2 = MaterialFilterPackActivity.this;
                // The adapter gets the same list object rather than a copy, so both classes index
                // the same entries.
                materialFilterPackAcitivity2.items = new MaterialFilterPackAdapter(materialFilterPackAcitivity2, materialFilterPackAcitivity2.filterPacks);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(MaterialFilterPackActivity.this.getApplicationContext());
                MaterialFilterPackActivity.this.mRecyclerView.setLayoutManager(mLayoutManager);
                MaterialFilterPackActivity.this.mRecyclerView.setAdapter(MaterialFilterPackActivity.this.items);
            }
        }, new Response.ErrorListener() {
            @Override // com.android.volley.Response.ErrorListener
            public void onErrorResponse(VolleyError error) {
                // On a failed request only these two views change; no code here starts another
                // request.
                MaterialFilterPackActivity.this.progressBar.setVisibility(View.GONE);
                MaterialFilterPackActivity.this.reloadLayout.setVisibility(View.VISIBLE);
            }
        });
        // The request goes into the queue held by the PhotoVideoMaker instance, and both listeners
        // above run when that queue delivers the result.
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558645);
        this.noDataLayout = findViewById(2131362610);
        this.reloadLayout = findViewById(2131364386);
        this.loadingLayout = findViewById(2131364328);
        this.progressBar = findViewById(2131363896);
        // All three state layouts start hidden; later in this class, only reloadLayout is shown
        // again, on a request error.
        this.noDataLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.GONE);
        // The RecyclerView has no layout manager or adapter until the first successful reply sets
        // both.
        this.mRecyclerView = findViewById(2131363633);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        try {
            // The receiver was registered on the application context, so it has to be unregistered
            // there. The catch covers the case where it was never registered, for example when
            // every resume found a network.
            getApplicationContext().unregisterReceiver(this.networkChangeReceiver);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // Cleared on every resume before the network check, so each return to the screen fetches
        // the list again from nothing.
        this.filterPacks = new ArrayList<>();
        if (Utils.isNetworkAvailable(this)) {
            // This early return leaves any receiver registered during an earlier offline resume in
            // place until onDestroy.
            loadFilterPacks();
            return;
        }
        com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), 2131952677);
        Context applicationContext = getApplicationContext();
        // The null check makes repeated offline resumes share one registered receiver.
        if (this.networkChangeReceiver != null) {
            return;
        }
        try {
            this.networkChangeReceiver = new NetworkChangeReceiver();
            IntentFilter filter2 = new IntentFilter();
            // Listens for both the Wi-Fi state change and the general connectivity change
            // broadcasts; onReceive checks the real network state itself either way.
            filter2.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            applicationContext.registerReceiver(this.networkChangeReceiver, filter2);
        } catch (Exception ignored) {
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
    }

    /**
     * A POST request, so the map from getParams is sent as a form-encoded body.
     */
    static class FilterPackRequest extends StringRequest {
        public FilterPackRequest(String load_pack_filter, Response.Listener listener, Response.ErrorListener errorListener) {
            super(Request.Method.POST, load_pack_filter, listener, errorListener);
        }

        @Override // com.android.volley.Request
        public Map<String, String> getParams() {
            // The request sends these appkey and ver fields plus the os and type fields added
            // below as its POST form body.
            HashMap<String, String> map = ApiParamHelper.mapOf("appkey", "YOUR_APP_KEY", "ver", "130");
            map.put("os", "android");
            map.put("type", "profilter");
            return map;
        }
    }

    /**
     * Each of the four overrides only calls its super method and adds nothing else.
     */
    static class PackAdListener extends AdListener {
        PackAdListener() {
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdClicked() {
            super.onAdClicked();
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdClosed() {
            super.onAdClosed();
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
        }

        @Override // com.google.android.gms.ads.AdListener
        public void onAdImpression() {
            super.onAdImpression();
        }
    }

    static class PackNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        PackNativeAdListener() {
        }

        @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
            throw null;
        }
    }
}
