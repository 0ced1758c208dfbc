/*
 * Reads the pack's category and name from the launching intent and sets the subscribe button's
 * visibility from the name and the premium flag. It then queues one POST through the shared
 * application instance. On success, each element of the response's data array is turned into a
 * WebFilterInfo and added to filterList. Only after that is the list handed to a
 * FilterDetailAdapter in a vertical list. On a network error only the spinner is hidden, so no
 * list appears. Tapping the subscribe area opens SubscriptionActivity.
 */
package videomedia.photovideomaker.Utils.material.Filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.dordavia.model.WebFilterInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ApiParamHelper;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.SubscriptionActivity;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.filter.FilterDetailAdapter;

/**
 * Shows the filters of one pack, fetched by a POST to Utils.proFilterUrl, with a subscribe button
 * for non-premium users on paid packs.
 */
public class MaterialFilterPackDetailActivity extends Activity {

    /**
     * Pack category from the "cat" extra. getParams reads it when the request is sent, so it has
     * to be set before the request is queued further down.
     */
    public String category;
    public RelativeLayout subscribeLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_material_filter_detail_pack);
        recyclerView = findViewById(R.id.recyclerview);
        subscribeLayout = findViewById(R.id.mainlayout_subscribe_btn);
        TextView pro = findViewById(R.id.pro);
        loadingView = findViewById(R.id.spin_kit);
        ImageView btnGetPremium = findViewById(R.id.mainlayout_imgview_premium);
        btnGetPremium.setVisibility(View.GONE);

        Intent intent = getIntent();
        category = intent.getStringExtra("cat");
        intent.getStringExtra("id");
        // packName drives the free-pack check below. That check calls equals on it, so the
        // launching intent is expected to supply a "name" extra.
        packName = intent.getStringExtra("name");

        // These packs are free, so the subscribe button is never shown for them
        if (packName.equals("Perfume") || packName.equals("Wildbird") || packName.equals("Mint") || packName.equals("Sunset")){
            subscribeLayout.setVisibility(View.GONE);
        } else if (!Utils.isPremium) {
            // A paid pack and a user who is not premium: the button is shown, and its click
            // handler is attached at the end of onCreate.
            subscribeLayout.setVisibility(View.VISIBLE);
        } else {
            subscribeLayout.setVisibility(View.GONE);
        }


        String url = Utils.proFilterUrl;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The body must be an object with a data array whose elements each
                            // carry file, cover and name strings. A JSONException ends the loop at
                            // the first bad element but keeps the items already added, and the
                            // adapter is still attached below.
                            JSONObject jsonObject = new JSONObject(response);
                            final JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                // Only file, cover and name come from the server; the first
                                // argument, the empty string and the last argument are the same
                                // for every item.
                                filterList.add(new WebFilterInfo(0, item.getString("file"), item.getString("cover"), item.getString("name"), "", 100));
                            }
                        } catch (JSONException ignored) {
                        }
                        loadingView.setVisibility(View.GONE);
                        // A new adapter is built in the callback, wrapping the same filterList
                        // instance the loop has just filled.
                        FilterDetailAdapter mAdapter = new FilterDetailAdapter(MaterialFilterPackDetailActivity.this, filterList);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(mAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error filterList stays empty and no adapter or layout manager is attached to
                // the RecyclerView.
                loadingView.setVisibility(View.GONE);
            }

        })
        {@Override
        public Map<String, String> getParams() {
            // Volley calls getParams when it builds the POST body, so category is read at send
            // time. A null category is sent as the text "null" because of the + "" concatenation.
            Map<String, String> params = ApiParamHelper.buildParams("appkey", "YOUR_APP_KEY", "ver", "130");
            params.put("os", "android");
            params.put("type", "profilter");
            params.put("category", category + "");
            return params;
        }
        };

        // Only queues the request; both listeners run later, after onCreate has returned.
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);
        subscribeLayout.setOnClickListener(new View.OnClickListener() {

            @Override   
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SubscriptionActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public RecyclerView recyclerView;
    public SpinKitView loadingView;
    /**
     * Filled only by the response handler and empty until then, so the list shows nothing while
     * the spinner is visible.
     */
    public ArrayList<WebFilterInfo> filterList = new ArrayList<>();
    public String packName;

}
