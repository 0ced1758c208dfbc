/*
 * onCreate either calls loadStickerPacks at once or waits for a NetworkChangeReceiver broadcast.
 * loadStickerPacks queues a CategoryListRequest. Its response listener appends one
 * StickerPackModel to packs for each entry of the "data" array, hides the progress view and
 * attaches a new adapter. The receiver's reload is limited to one per screen by dataLoaded, and it
 * empties packs first. onDestroy always tries to unregister the receiver.
 */
package videomedia.photovideomaker.Utils.material.Sticker;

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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.sticker.StickerPackModel;

/**
 * Lists the sticker categories from proStickerCatUrl. If there is no network at start, it
 * registers a receiver and loads the list once connectivity returns.
 */
public class MaterialStickerPackActivity extends Activity {

    public RecyclerView recyclerView;
    public LinearLayout loadingLayout;

    public MaterialStickerPackAdapter adapter;

    /**
     * This list is handed to the adapter as its items, so appends and clears made here change the
     * rows it shows. Its type is Object because the adapter also renders NativeAd entries.
     */
    public ArrayList<Object> packs = new ArrayList<>();

    public static final int DEFAULT_CODE = 0;
    public NetworkChangeReceiver networkReceiver;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_material_sticker_manager );
        recyclerView = findViewById( R.id.recyclerview_sticker_packs );
        loadingLayout = findViewById( R.id.sticker_packs_progress );
        if (Utils.isNetworkAvailable (this)) {
            loadStickerPacks ();
        } else {
            // Wait for connectivity and load the packs once it is back
            Context context = getApplicationContext ();
            // The receiver is registered on the application context, which is why onDestroy
            // unregisters it through the same context. If registration fails, the exception is
            // swallowed and no reload will happen.
            try {
                networkReceiver = new NetworkChangeReceiver ();
                IntentFilter networkFilter = new IntentFilter ();
                networkFilter.addAction (WifiManager.WIFI_STATE_CHANGED_ACTION);
                networkFilter.addAction (ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver (networkReceiver, networkFilter);
            } catch (Exception e) {
            }
            // The no-internet toast is shown on this path whether or not registration succeeded.
            com.dordavia.utils.Utils.autoToastNomal (getApplicationContext (), R.string.no_internet);
        }
    }

    public void loadStickerPacks() {
        StringRequest stickerPacksRequest = new CategoryListRequest(Utils.proStickerCatUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject response_data = new JSONObject (response);
                    JSONArray dataArray = response_data.getJSONArray ("data");
                    // Entries are added in response order. If one of them lacks a field, the
                    // JSONException stops the loop. For example, when the third of five entries
                    // has no "total", only the first two are kept, and the list is still shown
                    // with those two.
                    for (int i = 0; i < dataArray.length (); i++) {
                        JSONObject data = dataArray.getJSONObject (i);
                        packs.add (new StickerPackModel (data.getString ("category_name"), data.getString ("cat_thumb"), data.getString ("total")));

                    }
                } catch (JSONException e) {
                }
                // This step also runs after a parse error, so the progress view always goes away
                // once a response arrives. Each response replaces the adapter with a new one.
                loadingLayout.setVisibility (View.GONE);
                adapter = new MaterialStickerPackAdapter (MaterialStickerPackActivity.this, packs);
                LinearLayoutManager layoutManager = new LinearLayoutManager (getApplicationContext ());
                recyclerView.setLayoutManager (layoutManager);
                recyclerView.setAdapter (adapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is reported to the user and not issued again.
                com.dordavia.utils.Utils.autoToastNomal (getApplicationContext (), R.string.no_internet);
            }
        });
        // The request goes out through the app singleton's addFacebookRequest. The two listeners
        // above are its only outcomes.
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest (stickerPacksRequest);
    }
    /**
     * Only the receiver sets this flag. When the network was available at start, the receiver is
     * never registered, so the flag stays false.
     */
    public boolean dataLoaded = false;
    @Override
    public void onDestroy() {
        try {
            // When the network was available at start, no receiver was registered, so this call
            // fails and the exception is ignored.
            getApplicationContext ().unregisterReceiver (networkReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstReceive = true;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (this.firstReceive) {
                this.firstReceive = false;
            }
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = connMgr.getNetworkInfo (ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connMgr.getNetworkInfo (ConnectivityManager.TYPE_WIFI);
            // A reload needs both conditions: the connectivity service must report Wi-Fi or mobile
            // as available, and Utils.isNetworkAvailable must also agree.
            if ((wifi != null && wifi.isAvailable ()) || (mobile != null && mobile.isAvailable ())) {
                if (Utils.isNetworkAvailable (context)) {
                    if (!dataLoaded) {
                        // packs is emptied before the reload, so the new response does not append
                        // to entries from an earlier load.
                        if (packs != null) {
                            if (packs.size () != 0) {
                                packs.clear ();
                            }
                        }
                        loadStickerPacks ();

                        // The flag is set as soon as the request is queued, not when it succeeds.
                        // A failed reload after reconnecting is therefore not tried again by later
                        // broadcasts.
                        dataLoaded = true;
                    }
                }
            }
        }
    }
}
