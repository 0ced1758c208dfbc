/*
 * On creation the screen empties the twelve shared transition lists in Utils. When online it
 * queues both requests at once; when offline it registers a NetworkChangeReceiver on the
 * application context, which queues them on a later connectivity broadcast that finds a network.
 * The category response fills packs, hides the loading layout and installs a
 * TransitionPackAdapter. The transition response touches no view and only spreads entries over the
 * shared lists by index. The static instance field points at the live screen between onCreate and
 * onDestroy, and onDestroy unregisters the receiver.
 */
package videomedia.photovideomaker.Utils.transition;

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

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

/**
 * Lists transition packs and fills the static Utils.transitionPack lists from two POST requests,
 * both parsed on the main thread.
 */
public class TransitionActivity extends Activity {
    /**
     * Bound from pack_recycler in onCreate; it gets a layout manager and adapter only when the
     * category response is handled.
     */
    public RecyclerView recyclerView;
    /**
     * Public static reference to the most recently created screen, so other classes can reach it
     * without a Context.
     */
    public static TransitionActivity instance;

    /**
     * Shown at the end of onCreate on both the online and offline paths, and hidden once the
     * category response has been handled.
     */
    public LinearLayout loadingLayout;
    /**
     * Replaced by a new adapter over packs each time a category response is handled.
     */
    public TransitionPackAdapter adapter;
    /**
     * Element type is Object; each category entry appends one TransitionPackModel. Nothing in this
     * class clears the list, so each handled response adds to what is already there.
     */
    public ArrayList<Object> packs = new ArrayList<>();
    /**
     * Set only by the receiver after it queues both requests, so later broadcasts do not queue
     * them again; the direct online path in onCreate leaves it false.
     */
    public boolean loaded = false;

    /**
     * Non-static inner receiver, so it can call the activity's load methods and read and set its
     * loaded flag.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (firstEvent) {
                firstEvent = false;

            }

            // getNetworkInfo returns null for a transport the device does not support, hence the
            // null checks before each isAvailable call.
            final ConnectivityManager connMgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final android.net.NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final android.net.NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A broadcast loads nothing unless Wi-Fi or mobile is reported available here and the
            // Utils check below also passes.
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                // Loads only if the network check passes at the time of the broadcast.
                if (Utils.isNetworkAvailable(context) && !loaded) {
                    // Both requests are queued together, and the flag is set as soon as the calls
                    // return rather than when responses arrive, so a request that later fails is
                    // not queued again by another broadcast.
                    loadPacks();
                    loadTransitions();
                    loaded = true;
                }
            }


        }


    }

    /**
     * Non-null only on the offline path of onCreate; onDestroy passes it to unregisterReceiver in
     * both cases.
     */
    public TransitionActivity.NetworkChangeReceiver networkReceiver;



    /**
     * Queues a POST to Utils.transitionCategoryUrl and returns at once; the success or error
     * listener runs later, when the response comes back.
     */
    public final void loadPacks() {

        // request a string response from the provided URL
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.transitionCategoryUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // A missing data array, or an entry without name or cover, throws
                            // JSONException and ends the loop; packs parsed before that point are
                            // kept and still shown.
                            JSONObject root = new JSONObject(response);
                            JSONArray data = root.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);

                                TransitionPackModel pack = new TransitionPackModel(object.getString("name"),
                                        object.getString("cover"));

                                packs.add(pack);
                            }
                        } catch (JSONException exception){

                        }

                        // Runs whether parsing succeeded or not, so the list appears with however
                        // many packs were parsed, possibly none.
                        loadingLayout.setVisibility(View.GONE);
                        // TransitionActivity.this is needed because plain this here is the
                        // listener. A fresh adapter and layout manager are installed on every
                        // handled response.
                        adapter = new TransitionPackAdapter(TransitionActivity.this,packs);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(adapter);



                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is reported to the user and not issued again.
                com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.check_internet);
            }
        }) {
            // Volley form-encodes these pairs as the POST body; this request sends app key,
            // platform, version and type.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("appkey", "YOUR_APP_KEY");
                MyData.put("os", "android");
                MyData.put("ver", "130");
                MyData.put("type", "transition");
                return MyData;
            }

        };

        // Both requests in this class are queued through this same PhotoVideoMaker instance
        // method.
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);
    }

    /**
     * Same request shape as loadPacks but against Utils.transitionUrl. Its response updates no
     * view and only fills the shared Utils lists, which onCreate emptied beforehand.
     */
    public final void loadTransitions() {

        // request a string response from the provided URL
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.transitionUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // A parse failure stops distribution at that entry; lists already
                            // filled keep the entries they have.
                            JSONObject root = new JSONObject(response);
                            JSONArray data = root.getJSONArray("data");
                            // spread the transitions over the group lists by their index
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);
                                // The ranges do not overlap, so each entry lands in one list.
                                // Indexes 0 to 20 go to transitionPack0, which gets 21 entries;
                                // each later list takes a block of 20 (21–40, 41–60, up to
                                // 201–220); every index from 221 on goes to transitionPack11. For
                                // example, index 45 passes only the 40–60 test and lands in
                                // transitionPack2, and index 250 lands in transitionPack11.
                                if (i <= 20) {
                                    Utils.transitionPack0.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 20 && i <= 40) {
                                    Utils.transitionPack1.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 40 && i <= 60) {
                                    Utils.transitionPack2.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 60 && i <= 80) {
                                    Utils.transitionPack3.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 80 && i <= 100) {
                                    Utils.transitionPack4.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 100 && i <= 120) {
                                    Utils.transitionPack5.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 120 && i <= 140) {
                                    Utils.transitionPack6.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 140 && i <= 160) {
                                    Utils.transitionPack7.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 160 && i <= 180) {
                                    Utils.transitionPack8.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 180 && i <= 200) {
                                    Utils.transitionPack9.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 200 && i <= 220) {
                                    Utils.transitionPack10.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                                if (i > 220) {
                                    Utils.transitionPack11.add(
                                            new TransitionInfo(0, object.getString("name"), object.getString("file")));
                                }
                            }
                        } catch (JSONException exception){

                        }


                    }
                }, new com.android.volley.Response.ErrorListener() {
            // On failure the shared lists stay as onCreate left them, empty, since nothing else
            // here refills them.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Differs from the category request's parameters only by the extra category pair.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("appkey", "YOUR_APP_KEY");
                MyData.put("os", "android");
                MyData.put("ver", "130");
                MyData.put("type", "transition");
                MyData.put("category", "3");
                return MyData;
            }

        };

        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition);

        instance = this;

        // Cleared before any request is queued, so entries from an earlier visit are dropped and a
        // new response is not wiped afterwards.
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


        // Both views must be bound before any response is handled, because the category listener
        // uses them.
        this.recyclerView = findViewById(R.id.pack_recycler);
        this.loadingLayout = findViewById(R.id.layout_loading);

        // Online, the packs load at once. Otherwise the network receiver waits, and it also
        // checks the network before loading.
        if (Utils.isNetworkAvailable(this)) {
            loadPacks();
            loadTransitions();
        } else {
            // Registered on the application context, so onDestroy unregisters it from that same
            // context.
            Context context = TransitionActivity.this.getApplicationContext();
            try{
                this.networkReceiver = new NetworkChangeReceiver();
                IntentFilter intentFilter = new IntentFilter();
                // Either broadcast action triggers the same availability check in the receiver.
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(this.networkReceiver, intentFilter);
            } catch (Exception e){

            }

            // The toast shows whether or not registration succeeded.
            com.dordavia.utils.Utils.autoToastNomal(getApplicationContext(), R.string.check_internet);
        }
        // Volley delivers responses through callbacks posted to the main thread, and those cannot
        // run before onCreate returns, so this VISIBLE always comes before the category handler's
        // GONE.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // On the online path the receiver was never registered, and the exception from
        // unregistering it is ignored here.
        try {
            // the receiver was registered on the application context
            getApplicationContext().unregisterReceiver(this.networkReceiver);
        } catch (Exception e) {

        }
        // Cleared only if no newer screen has replaced the reference, so destroying an older
        // screen does not drop a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Ad callbacks of the transition screen; a failed load throws NullPointerException.
     */
    static class TransitionAdListener extends AdListener {
        TransitionAdListener() {
        }

        public void onAdFailedToLoad(LoadAdError adError) {
            throw new NullPointerException();
        }

        /**
         * Click, impression and close only forward to AdListener's own handlers.
         */
        public void onAdClicked() {
            super.onAdClicked();
        }

        public void onAdImpression() {
            super.onAdImpression();
        }

        public void onAdClosed() {
            super.onAdClosed();
        }

    }

    /**
     * Static nested class, so it holds no reference to the activity.
     */
    static class TransitionNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
        TransitionNativeAdListener() {
        }

        public void onNativeAdLoaded(NativeAd nativeAd) {
            throw new NullPointerException();
        }
    }
}
