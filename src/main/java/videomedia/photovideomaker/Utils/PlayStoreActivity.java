/*
 * Shows a screen with an auto-scrolling pager of fragments above a three-column grid of other
 * apps. The app list lives in the static Utils.appDataList, so it is reused while it stays
 * non-empty. When it is empty, onCreate posts a Volley request whose listener fills the list,
 * skips this app's own package, and then calls setupAppLists. When it already holds entries,
 * setupAppLists runs at once. setupAppLists starts the pager's auto scroll and binds the grid to
 * the entries from index 4 onward.
 */
package videomedia.photovideomaker.Utils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import unnamed.ApiParamHelper;
import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.fm.fm.MoreAppsAdapter;
import videomedia.photovideomaker.Utils.fm.fm.MyPagerAdapter;

public class PlayStoreActivity extends AppCompatActivity {

  public static final int defaultIndex = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sample2);
    LinearLayout adlayout = findViewById(R.id.adplaceholder);
    boolean showAds = Utils.showAds;

    // The "more" view simply closes this screen and returns to whatever started it.
    findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // Guards the size check below, which would throw on a null list.
    if (Utils.appDataList == null) {
      Utils.appDataList = new ArrayList<>();
    }

    // An empty list triggers a POST to Utils.apiUrl; a non-empty list is shown at once without
    // any request.
    if (Utils.appDataList.size() < 1) {
      Utils.appDataList = new ArrayList<>();
      StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.apiUrl,
          new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
              try {
                JSONObject jSonMainObject = new JSONObject(response);
                // The response must be a JSON object holding a "data" array. Any missing key
                // throws JSONException, which ends parsing; setupAppLists still runs with the
                // entries read so far.
                JSONArray jSonDataList = jSonMainObject.getJSONArray("data");
                for (int i = 0; i < jSonDataList.length(); i++) {
                  JSONObject jSonDataObject = jSonDataList.getJSONObject(i);
                  AppAddDataList addDataList = new AppAddDataList();
                  // The package name is stored as the title so that the self-check further down
                  // can compare it with this app's package.
                  addDataList.title = jSonDataObject.getString("package_name");
                  addDataList.url = jSonDataObject.getString("app_link");
                  // The value is discarded, but getString still throws when "native_banner" is
                  // absent, which stops parsing at that entry.
                  jSonDataObject.getString("native_banner");
                  addDataList.imageUrl = jSonDataObject.getString("native_icon");
                  addDataList.description = jSonDataObject.getString("native_title");
                  addDataList.category = jSonDataObject.getString("native_desc");
                  // Leaves out the entry that advertises the running app itself. With entries for
                  // packages a, this-app and b, only a and b are added.
                  if (!getPackageName().equals(addDataList.title)) {
                    Utils.appDataList.add(addDataList);
                  }
                }
                setupAppLists();
              } catch (JSONException e) {
                setupAppLists();
              }
            }
          }, new Response.ErrorListener() {
        // On a network or server error nothing happens, so setupAppLists is not called and the
        // pager and grid stay unset for this visit.
        @Override
        public void onErrorResponse(VolleyError error) {

        }
      }) {
        // Volley calls getParams to build the form body of the POST, here the appkey and device
        // fields.
        @Override
        public final Map<String, String> getParams() {
          return ApiParamHelper.paramsOf("appkey", "YOUR_APP_KEY", "device", "0");
        }
      };
      // Queued on the application-wide queue, so the response arrives later on the main thread,
      // after onCreate has returned.
      PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);
    } else {
      setupAppLists();
    }
  }

  /**
   * Runs on the UI thread, either directly from onCreate or from the Volley response listener,
   * because it touches views.
   */
  public final void setupAppLists() {
    AutoScrollViewPager autoScrollViewPager = findViewById(R.id.pssVideoPager);
    // start auto scrolling: the first scroll comes after the interval plus one scaled scroll duration
    autoScrollViewPager.isAutoScroll = true;
    double interval = autoScrollViewPager.interval;
    // Worked example: with a scroll duration of 600, an autoScrollFactor of 2, a swipeScrollFactor
    // of 1 and an interval of 1500, the delay is 600 / 2 * 1 + 1500 = 1800 ms.
    long delay = (long) (autoScrollViewPager.scroller.getDuration() / autoScrollViewPager.autoScrollFactor
        * autoScrollViewPager.swipeScrollFactor + interval);
    // Clears any pending scroll message first, so calling this twice still leaves only one scroll
    // scheduled.
    autoScrollViewPager.handler.removeMessages(0);
    autoScrollViewPager.handler.sendEmptyMessageDelayed(0, delay);
    // Set after the first delay was computed, so that delay uses the interval value that was read
    // earlier, not 3000.
    autoScrollViewPager.setInterval(3000);
    autoScrollViewPager.setCycle(true);
    autoScrollViewPager.setStopScrollWhenTouch(true);
    autoScrollViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
    DotsIndicator dotsIndicator = findViewById(R.id.pss_dots_indicator);
    dotsIndicator.setViewPager(autoScrollViewPager);
    RecyclerView recyclerView = findViewById(R.id.list);
    ArrayList<AppAddDataList> data = new ArrayList<>();
    if (Utils.appDataList != null && Utils.appDataList.size() > 0) {
      // Starts at index 4, so the first four entries never appear in the grid. Ten entries give
      // six grid items, and four or fewer give an empty grid.
      for (int i = 4; i < Utils.appDataList.size(); i++) {
        data.add(Utils.appDataList.get(i));
      }
      recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      recyclerView.setAdapter(new MoreAppsAdapter(this, data));
    }
  }
}
