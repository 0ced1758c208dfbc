/*
 * Shows apps fetched from a remote list in two views: a ViewPager carousel and a RecyclerView.
 * onCreate sends a POST to Utils.apiUrl. On success, the listener parses the "data" array into
 * AppAddDataList items and fills the static carouselApps and serviceApps lists with the same
 * objects. It then builds both adapters. Other classes such as ItemFragment read the static lists,
 * and back press clears them.
 */
package videomedia.photovideomaker.Utils;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ApiParamHelper;
import videomedia.photovideomaker.R;

public class MarketActivity extends FragmentActivity {

    /**
     * Static, so the list outlives this activity and carousel pages can read it by index.
     */
    public static ArrayList<AppAddDataList> carouselApps = new ArrayList<>();
    public static ArrayList<AppAddDataList> serviceApps = new ArrayList<>();

    public Context context;

    public RecyclerView recyclerView;
    public ServiceAdapter serviceAdapter;
    public CarouselPagerAdapter carouselAdapter;
    public ViewPager carouselPager;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        carouselApps.clear();
        serviceApps.clear();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);


        Context applicationContext = getApplicationContext();
        // Volley delivers this listener on the main thread after onCreate returns, so recyclerView
        // and carouselPager, assigned further down, are set before it runs.
        StringRequest myReq = new StringRequest(Request.Method.POST, Utils.apiUrl, new Response.Listener() {
            public final void onResponse(Object obj) {
                String url = (String) obj;

                try {
                    JSONObject jsonObject = new JSONObject(url);
                    JSONArray array = jsonObject.getJSONArray("data");
                    // Both lists are cleared before refilling, so a repeated response does not
                    // duplicate entries.
                    carouselApps.clear();
                    serviceApps.clear();
                    // Each entry needs every key read below. A missing key throws JSONException,
                    // which ends the loop and skips the view setup, so both views stay empty.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject serviceObj = array.getJSONObject(i);
                        AppAddDataList appData = new AppAddDataList();
                        appData.title = serviceObj.getString("package_name");
                        appData.url = serviceObj.getString("app_link");
                        serviceObj.getString("native_banner");
                        appData.imageUrl = serviceObj.getString("native_icon");
                        appData.description = serviceObj.getString("native_title");
                        appData.category = serviceObj.getString("native_desc");
                        // An entry whose package_name equals this app's own package is left out of
                        // both lists.
                        if (!applicationContext.getPackageName().equals(appData.title)) {
                            carouselApps.add(appData);
                            serviceApps.add(appData);
                        }
                    }

                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    MarketActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    // Integer math gives about half the width; for example, 1080 px gives 1080/4*2
                    // = 540. A negative margin of that size overlaps the pages, so the
                    // neighbouring pages show at the sides.
                    int width=displayMetrics.widthPixels/4*2;
                    carouselPager.setPageMargin(-width);
                    carouselAdapter = new CarouselPagerAdapter(MarketActivity.this, getSupportFragmentManager());
                    carouselPager.setAdapter(carouselAdapter);
                    carouselAdapter.notifyDataSetChanged();
                    // The adapter also listens to page changes, and three pages on each side are
                    // kept alive off screen.
                    carouselPager.addOnPageChangeListener(carouselAdapter);
                    carouselPager.setCurrentItem(0);
                    carouselPager.setOffscreenPageLimit(3);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(layoutManager);
                    serviceAdapter = new ServiceAdapter(context, serviceApps);
                    recyclerView.setAdapter(serviceAdapter);
                } catch (JSONException jSONException) {
                }
            }
        }, new Response.ErrorListener() {
            // A failed request is ignored, which leaves both views without adapters.
            public final void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            public final Map<String, String> getParams() {
                return ApiParamHelper.mapOf("appkey", "YOUR_APP_KEY", "device", "0");
            }
        };
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(myReq);

        context = getApplicationContext();
        recyclerView = findViewById(R.id.service_list);
        carouselPager = findViewById(R.id.carousel_pager);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
