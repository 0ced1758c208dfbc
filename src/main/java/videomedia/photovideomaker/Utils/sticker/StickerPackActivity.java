/*
 * Fetches sticker categories with a POST request on the app-wide request queue. It parses
 * category_name, cat_thumb and total from the response's data array into StickerPackModel entries
 * and shows them with StickerPackAdapter in a vertical list. A static instance lets
 * StickerActivity close this screen when a pack is applied; it is cleared on destroy only if it
 * still points at this activity. NetworkChangeReceiver uses loadedOnce, so a run of connectivity
 * broadcasts leads to at most one load.
 */
package videomedia.photovideomaker.Utils.sticker;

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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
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

/**
 * Lists sticker categories from Utils.proStickerCatUrl. If offline at start, it waits for a
 * connectivity broadcast and then loads once.
 */
public class StickerPackActivity extends Activity {
    public RecyclerView recyclerView;
    /**
     * Filled with StickerPackModel entries by each successful response; the receiver clears it
     * before reloading so entries are not doubled.
     */
    public ArrayList<Object> packList = new ArrayList();
    public LinearLayout loadingLayout;

    /**
     * Set in onCreate; StickerActivity calls finish on it when a pack is applied.
     */
    public static StickerPackActivity instance;


    public StickerPackAdapter adapter;

    public StickerPackActivity() {
        new ArrayList();
        new ArrayList();
    }

    public NetworkChangeReceiver networkReceiver;
    /**
     * Only the receiver sets this flag; a load started from onCreate leaves it false.
     */
    public boolean loadedOnce = false;

    public class NetworkChangeReceiver extends BroadcastReceiver {

        public boolean initialCheck = true;

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if (initialCheck) {
                initialCheck = false;
            }
            ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifiCheck = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileCheck = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // The network counts as up only when Wi-Fi or mobile reports available and
            // Utils.isNetworkAvailable also agrees.
            if (((wifiCheck != null && wifiCheck.isAvailable()) || (mobileCheck != null && mobileCheck.isAvailable())) && Utils.isNetworkAvailable(context)) {
                if (!loadedOnce) {
                    if (packList != null && packList.size() != 0)
                        packList.clear();

                    loadStickerPacks();
                    // Set right after the request is issued, not on success, so later broadcasts
                    // do not retry a failed load.
                    loadedOnce = true;
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The receiver is registered on the application context, and only when offline at
            // start. Otherwise this call throws, and the catch ignores it.
            getApplicationContext().unregisterReceiver(networkReceiver);
        } catch (Exception e) {

        }
        // A newer instance created meanwhile is left in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_category);

        // Published before loading, so StickerActivity can reach this screen while the list is
        // still loading.
        instance = this;


        recyclerView = findViewById(R.id.recycler_view);
        loadingLayout=findViewById(R.id.loading_layout);


        if (Utils.isNetworkAvailable(this)) {
            loadStickerPacks();
        } else {
            Context context = getApplicationContext();
            try {
                networkReceiver = new NetworkChangeReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Listens for Wi-Fi state and connectivity changes; the load then happens in
                // NetworkChangeReceiver.onReceive.
                context.registerReceiver(networkReceiver, intentFilter);
            } catch (Exception e) {

            }
            com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.download_error_network);

        }

    }


    /**
     * Each call appends to packList and builds a new adapter when the response arrives.
     */
    public final void loadStickerPacks() {
        PackListRequest request = new PackListRequest(Utils.proStickerCatUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jObj;
                try {
                    jObj = new JSONObject(response);
                    // A missing key or malformed item stops parsing at that point and keeps the
                    // entries added so far. For example, five items with the fourth lacking
                    // "total" show three packs.
                    JSONArray jsonArr = jObj.getJSONArray("data");
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject categoryObj = jsonArr.getJSONObject(i);

                        StickerPackModel model = new StickerPackModel(categoryObj.getString("category_name"),
                                categoryObj.getString("cat_thumb"), categoryObj.getString("total"));
                        packList.add(model);
                    }
                } catch (JSONException e) {
                }

                // The loading panel is hidden even when parsing failed, which leaves an empty or
                // partial list.
                loadingLayout.setVisibility(View.GONE);

                adapter = new StickerPackAdapter(StickerPackActivity.this, packList);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(adapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is reported to the user and not issued again.
                com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.download_error_network);

            }
        });

        // Sent through the shared queue held by PhotoVideoMaker.
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(request);
    }

    static class PackListRequest extends StringRequest {
        public PackListRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
            // method 1 is POST
            super(1, url, listener, errorListener);
        }

        @Override
        public final Map<String, String> getParams() {
            // appkey and ver come from ApiParamHelper.createParams; os and type are added
            // afterwards, and Volley sends the map as the POST form body.
            HashMap<String, String> map = ApiParamHelper.createParams("appkey", "YOUR_APP_KEY", "ver", "130");
            map.put("os", "android");
            map.put("type", "prosticker");
            return map;
        }
    }

    /**
     * Each override only defers to AdListener, so ad events cause no action here.
     */
    static class PackAdListener extends AdListener {
        @Override
        public final void onAdClicked() {
            super.onAdClicked();
        }

        @Override
        public final void onAdClosed() {
            super.onAdClosed();
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
        }

        @Override
        public final void onAdImpression() {
            super.onAdImpression();
        }
    }

    static class PackNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        @Override
        public final void onNativeAdLoaded(NativeAd nativeAd) {
            throw null;
        }
    }
}
