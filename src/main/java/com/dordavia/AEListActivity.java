/*
 * Shows swipeable video templates grouped by category, with one looping preview playing for the
 * page in view. On creation it posts to Utils.dataApiUrl for the category names and then for the
 * first category's templates; a category tap reloads mListArray for that category. The pager
 * (recyclerView) and the thumbnail strip (recyclerView1) both show mListArray and are kept on the
 * same index. A new pager page releases the old ExoPlayer, builds one inside that page's item
 * view, and checks whether the template zip is already on disk. The ready button opens the media
 * picker, then AEPreviewActivity, and the preview's edited path is returned to this activity's
 * caller.
 */
package com.dordavia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.dordavia.adapter.AEAdapter;
import com.dordavia.ae.AETemplateUtils;
import com.dordavia.ae.model.AETemplateInfo;
import com.dordavia.model.AEMediaInfo;
import com.dordavia.utils.PathUtils;
import com.dordavia.utils.SysAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiParamHelper;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.CatListModel;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.RemoteConfigUtils;
import videomedia.photovideomaker.Utils.SFun;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.adapter.Cat_List_Adapter;

public class AEListActivity extends Activity implements Player.EventListener {
    /**
     * Request code for AEPreviewActivity; a RESULT_OK reply ends this activity and forwards the
     * edited path to the caller.
     */
    private final int REQUEST_FOR_PREVIEW_CODE = 600;
    /**
     * Request code for SelectMediaActivity; the media list it returns is passed on to the preview
     * under REQUEST_FOR_PREVIEW_CODE.
     */
    private final int REQUEST_FOR_SELECT_MEDIA = 601;
    private AEAdapter mAdapter;
    private RemoteConfigUtils configUtils;

    /**
     * Category names from the first request, in server order. A position in the category adapter
     * indexes this list when a template request body is built.
     */
    public ArrayList<CatListModel> cat_array = new ArrayList<>();
    public boolean rocess = false;
    private LinearLayoutManager manager, manager1;
    private RecyclerView recyclerView1;
    /**
     * Adapter of the paging list. Set_Adapter replaces it with a new instance each time a template
     * list arrives.
     */
    private AE_Adapter adapter;
    private Cat_List_Adapter cat_list_adapter;
    private LottieAnimationView animationView;
    private ImageView thumb, report;
    /**
     * playerView and thumb point into the item view of the page Set_Player last played, so they
     * change with the page and start out null.
     */
    private PlayerView playerView;
    /**
     * Downloader for the zip being fetched. The finish, cancel and fail callbacks set it back to
     * null.
     */
    private DownLoadUtils downLoadUtils;
    private RoundedHorizontalProgressBar progress_bar_1;
    private TextView progress, Download_complete;


    /**
     * The bottom controls have three states: downvideo (download), progress_bar_1 with progress
     * (percent), and Download_complete (use template). The scroll and strip handlers read
     * "downvideo or Download_complete visible" as "no download running", because onProgress hides
     * both.
     */
    private RelativeLayout downvideo;
    /**
     * Template used by the ready button and the report form. Set_Player sets it to the page's
     * server entry, then replaces it with the parsed zip version when the zip is on disk, which
     * can be null if parsing fails.
     */
    private AETemplateInfo mAETemplateInfo;
    private List<AEMediaInfo> mList = new ArrayList<AEMediaInfo>();
    /**
     * Templates of the selected category in server order. The pager, the strip and play_Video all
     * index into it by position. A category tap points it at a new empty list before the request
     * goes out.
     */
    private ArrayList<AETemplateInfo> mListArray = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView, cat_recycler;
    /**
     * Server entry of the page Set_Player last played. The report form falls back to it when
     * mAETemplateInfo is null.
     */
    private AETemplateInfo home_Get_Set;
    /**
     * Player of the page in view. Release_Privious_Player releases it without clearing the field,
     * so the field holds a released instance until Set_Player or play_Video assigns the next one.
     */
    public SimpleExoPlayer privious_player;
    /**
     * Last value given to setUserVisibleHintt. Set_Player passes it to the new player as its
     * play-when-ready flag.
     */
    public boolean is_visible_to_user;
    /**
     * Hidden in onCreate and shown once the first template list has parsed.
     */
    private CardView cardbtn;
    /**
     * Receives the time, in seconds, that the ready button records on its interval dialog path.
     */
    private SFun sfun;

    /**
     * Binds the views, sets up the three horizontal lists and starts the category request.
     * GetaData is called before the paging list is configured. Its reply arrives later through
     * Volley's main-thread callback, after the rest of onCreate has run, so the pager and its
     * listeners are in place by then.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);


        configUtils = new RemoteConfigUtils();
        sfun = new SFun(getApplicationContext());

        cat_recycler = findViewById(2131362187);
        recyclerView1 = findViewById(2131363627);
        report = findViewById(2131363685);

        cardbtn = findViewById(2131362178);
        cardbtn.setVisibility(View.GONE);


        downvideo = findViewById(2131362435);
        progress_bar_1 = findViewById(2131363512);
        progress = findViewById(2131363506);
        Download_complete = findViewById(2131361802);


        animationView = findViewById(2131362004);

        // The spinner stays up until a player reaches STATE_READY or the category request fails.
        animationView.setVisibility(View.VISIBLE);
        manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView1.setLayoutManager(manager);

        manager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        cat_recycler.setLayoutManager(manager1);

        mAdapter = new AEAdapter(this, mListArray);
        recyclerView1.setAdapter(mAdapter);
        GetaData();

        recyclerView = findViewById(2131363634);


        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);

        // PagerSnapHelper settles the list on whole items, so the scroll offset divided by the
        // list width gives the page index used below.
        final SnapHelper helper1 = new PagerSnapHelper();
        helper1.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A page change is acted on only when no download is running. During a download
                // the player stays on the old template, and a toast is shown for each scroll
                // callback.
                if (Download_complete.getVisibility() == View.VISIBLE || downvideo.getVisibility() == View.VISIBLE) {
                    // Before the first layout the width is zero, and the division below would
                    // throw.
                    if (recyclerView.getWidth() != 0) {

                        // Integer division. With a width of 1080 px, an offset of 2160 gives page
                        // 2. Swiping forward from page 1, an offset of 1700 still gives 1, so the
                        // switch happens on arrival. Swiping back from page 2, an offset of 2100
                        // already gives 1, so the switch happens as soon as the swipe starts.
                        final int currentPage = recyclerView.computeHorizontalScrollOffset() / recyclerView.getWidth();


                        // Compared with the field, not the local. The field is -1 at start and
                        // after a category reload, so the first callback then counts as a change.
                        if (currentPage != AEListActivity.this.currentPage) {

                            // Sets the visible flag before the swap so the player built in
                            // Set_Player starts playing. Because playerView is already set, this
                            // also sets play-when-ready on the outgoing player just before it is
                            // released.
                            setUserVisibleHintt(true);
                            AEListActivity.this.currentPage = currentPage;
                            Release_Privious_Player();
                            Set_Player(AEListActivity.this.currentPage);
                            // Keeps the thumbnail strip on the same index and moves its highlight
                            // through lastCheck.
                            recyclerView1.scrollToPosition(AEListActivity.this.currentPage);
                            AEListActivity.this.mAdapter.lastCheck = AEListActivity.this.currentPage;
                            AEListActivity.this.mAdapter.notifyDataSetChanged();

                        }
                    }
                } else {
                    Toast.makeText(AEListActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The adapters keep the old list object until the reply. mListArray is pointed at a new
        // empty list, and GetListData fills that list before handing it to both adapters.
        cat_list_adapter = new Cat_List_Adapter(this, cat_array, new Cat_List_Adapter.onclickinter() {
            @Override
            public void onclick(int pos) {
                if (mListArray != null) {
                    mListArray = new ArrayList<>();
                    GetListData(pos);
                }
            }
        });
        cat_recycler.setAdapter(cat_list_adapter);
        // Moves both lists to the tapped index. Set_Player is called only from the pager's scroll
        // listener, so starting the new page's player depends on that listener seeing the changed
        // offset.
        mAdapter.setOnItemClickListener(new AEAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int lastCheck) {

                if (Download_complete.getVisibility() == View.VISIBLE || downvideo.getVisibility() == View.VISIBLE) {
                    recyclerView.scrollToPosition(lastCheck);
                    recyclerView1.scrollToPosition(lastCheck);
                    mAdapter.lastCheck = lastCheck;
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(AEListActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportClick();
            }
        });
    }

    /**
     * Releases the player of the last page. The static cache is not released here, so a later
     * instance reuses it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (privious_player != null)
            privious_player.release();
    }

    /**
     * Static, so it outlives the activity. It stays true until Set_Player runs with a non-empty
     * list in any instance in the process. While it is false, GetListData resets currentPage to -1
     * after loading.
     */
    public static boolean first = true;
    /**
     * Preview cache shared by the players created in Set_Player and play_Video. Both build it on
     * first use, and this class does not close it.
     */
    public static SimpleCache cache;
    /**
     * Least-recently-used eviction limit: 105,728,640 bytes, about 100.8 MiB.
     */
    public static final long MAX_PREVIEW_CACHE_SIZE_IN_BYTES = 105728640L;

    /**
     * Posts for the category names, appends each "name" to cat_array (the list is not cleared
     * first), and then requests the templates of category 0 through GetListDataFirst. A reply
     * without a "category" array, or a network error, hides the spinner and shows the retry
     * message. Names appended before a parse error stay in cat_array, but the category adapter is
     * not notified of them.
     */
    public void GetaData() {
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.dataApiUrl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject data = new JSONObject(response);
                            JSONArray cat = data.getJSONArray("category");

                            for (int i = 0; i < cat.length(); i++) {
                                JSONObject object = cat.getJSONObject(i);
                                CatListModel catListModel = new CatListModel();
                                catListModel.name = object.getString("name");
                                cat_array.add(catListModel);
                            }
                            cat_list_adapter.notifyDataSetChanged();
                            GetListDataFirst(0);

                        } catch (JSONException e) {
                            animationView.setVisibility(View.GONE);
                            onToast(getString(R.string.checknetwork_and_retry));
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                animationView.setVisibility(View.GONE);
                onToast(getString(R.string.checknetwork_and_retry));
            }
        }) {
            // Volley sends these as a form-encoded POST body; showcat is sent empty.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("os", "android");
                params.put("ver", "130");
                params.put("showcat", "");


                return params;
            }
        };
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);


    }

    /**
     * Reloads mListArray for category pos after a category tap. On success both adapters receive
     * the new list, the pager gets a new AE_Adapter, and currentPage goes back to -1 once a page
     * has been played. A network error leaves the screen unchanged and shows no message.
     */
    private void GetListData(final int pos) {
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.dataApiUrl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject data = new JSONObject(response);
                            JSONArray idatalist = data.getJSONArray("data");

                            // Every entry must have file, cover, name, updatetime, width, height,
                            // video, picture_need, text_need and video_need. A missing key throws
                            // a JSONException that ends the loop. Entries already added stay in
                            // mListArray, and the catch shows them with a message.
                            for (int i = 0; i < idatalist.length(); i++) {
                                JSONObject jsonObject = idatalist.getJSONObject(i);
                                AETemplateInfo mini_app = new AETemplateInfo();

                                mini_app.setUrl(jsonObject.getString("file"));
                                mini_app.setIconPath(jsonObject.getString("cover"));
                                mini_app.setName(jsonObject.getString("name"));
                                mini_app.setUpdatetime(jsonObject.getString("updatetime"));
                                // Width and height arrive as strings and are read as floats for
                                // the ratio and as ints for the size: "720" and "1280" give
                                // 0.5625, 720 and 1280. A height of "0" gives an infinite ratio
                                // rather than an exception.
                                mini_app.setCoverAsp(Float.parseFloat(jsonObject.getString("width")) / Float.parseFloat(jsonObject.getString("height")), Integer.parseInt(jsonObject.getString("width")), Integer.parseInt(jsonObject.getString("height")));
                                mini_app.setVideoUrl(jsonObject.getString("video"));

                                // Passed as picture, text and video counts, in that order. The
                                // ready button later sends the picture and video counts to the
                                // media picker.
                                mini_app.setMediaNum(Integer.parseInt(jsonObject.getString("picture_need")), Integer.parseInt(jsonObject.getString("text_need")), Integer.parseInt(jsonObject.getString("video_need")));

                                AETemplateInfo LearnModels1 = mini_app;
                                mListArray.add(LearnModels1);

                            }
                            mAdapter.updateView(mListArray);
                            recyclerView = findViewById(2131363634);
                            recyclerView.setLayoutManager(layoutManager);
                            // Set_Adapter binds a new AE_Adapter over the refilled mListArray; the
                            // pager's previous adapter held the old list object.
                            Set_Adapter();
                            // Once a page has been played, the index is forced back to -1 so page
                            // 0 of the new list counts as a change in the scroll listener, even
                            // though the offset may read page 0 again.
                            if (!first) {
                                currentPage = -1;
                            }


                        } catch (JSONException e) {
                            mAdapter.updateView(mListArray);
                            Set_Adapter();
                            if (!first) {
                                currentPage = -1;
                            }
                            onToast(getString(R.string.checknetwork_and_retry));
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("os", "android");
                params.put("ver", "130");
                params.put("type", "status");
                // pos is looked up in cat_array when Volley builds the body, so the category must
                // still sit at that index then.
                params.put("category", cat_array.get(pos).name);
                return params;
            }
        };
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);


    }

    /**
     * First template load, started from GetaData's reply with category 0. Unlike GetListData, it
     * appends to the existing mListArray, leaves currentPage as it is, and shows cardbtn on
     * success. Parse and network errors are both dropped without a message.
     */
    private void GetListDataFirst(final int pos) {
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.dataApiUrl,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject data = new JSONObject(response);
                            JSONArray idatalist = data.getJSONArray("data");

                            for (int i = 0; i < idatalist.length(); i++) {
                                JSONObject jsonObject = idatalist.getJSONObject(i);
                                AETemplateInfo mini_app = new AETemplateInfo();

                                mini_app.setUrl(jsonObject.getString("file"));
                                mini_app.setIconPath(jsonObject.getString("cover"));
                                mini_app.setName(jsonObject.getString("name"));
                                mini_app.setUpdatetime(jsonObject.getString("updatetime"));
                                mini_app.setCoverAsp(Float.parseFloat(jsonObject.getString("width")) / Float.parseFloat(jsonObject.getString("height")), Integer.parseInt(jsonObject.getString("width")), Integer.parseInt(jsonObject.getString("height")));
                                mini_app.setVideoUrl(jsonObject.getString("video"));

                                mini_app.setMediaNum(Integer.parseInt(jsonObject.getString("picture_need")), Integer.parseInt(jsonObject.getString("text_need")), Integer.parseInt(jsonObject.getString("video_need")));

                                AETemplateInfo LearnModels1 = mini_app;
                                mListArray.add(LearnModels1);

                            }
                            // No player is created here. Set_Player is reached through the pager's
                            // scroll listener, which treats page 0 as new while currentPage is
                            // still -1.
                            mAdapter.updateView(mListArray);
                            Set_Adapter();
                            cardbtn.setVisibility(View.VISIBLE);


                        } catch (JSONException e) {
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("appkey", "YOUR_APP_KEY");
                params.put("os", "android");
                params.put("ver", "130");
                params.put("type", "status");
                params.put("category", cat_array.get(pos).name);
                return params;
            }
        };
        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);


    }


    /**
     * Opens a two-step report dialog: pick a reason, then enter an email and tap the form to send
     * the template name, reason and email to Utils.reportUrl. The reason lives in the desc field
     * and is not reset here, so a later dialog starts with the previous reason already set.
     */
    private void ReportClick() {

        final Dialog ReportDialog = new Dialog(this, 2132017554);
        ReportDialog.requestWindowFeature(1);
        // Back and outside taps do not close the dialog; back_select and back_report are the ways
        // out.
        ReportDialog.setCancelable(false);
        ReportDialog.setContentView(2131558944);
        final RadioGroup group = ReportDialog.findViewById(2131363533);
        RelativeLayout back_report = ReportDialog.findViewById(2131362161);
        RelativeLayout back_report_select = ReportDialog.findViewById(2131363685);
        RelativeLayout report_layout = ReportDialog.findViewById(2131363688);

        ImageView back_select = ReportDialog.findViewById(2131362312);
        final AppCompatRadioButton radio_Copyright = ReportDialog.findViewById(2131363532);
        final AppCompatRadioButton radio_Nudity = ReportDialog.findViewById(2131363884);
        final AppCompatRadioButton radio_Spam = ReportDialog.findViewById(2131363889);
        final AppCompatRadioButton radio_Violent = ReportDialog.findViewById(2131364374);
        final AppCompatRadioButton radio_Hate = ReportDialog.findViewById(2131362689);
        final AppCompatRadioButton radio_Harassment = ReportDialog.findViewById(2131362687);
        final AppCompatRadioButton radio_Other = ReportDialog.findViewById(2131363422);
        final EditText edit_text = ReportDialog.findViewById(2131362470);


        // Starts on the reason page; choosing a reason swaps to the form page.
        back_report_select.setVisibility(View.VISIBLE);
        report_layout.setVisibility(View.GONE);
        emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
        // Insets of 30 px horizontally and 15 px vertically. Each reason click sets them again
        // after its background calls.
        radio_Copyright.setPadding(30, 15, 30, 15);
        radio_Nudity.setPadding(30, 15, 30, 15);
        radio_Spam.setPadding(30, 15, 30, 15);
        radio_Violent.setPadding(30, 15, 30, 15);
        radio_Hate.setPadding(30, 15, 30, 15);
        radio_Harassment.setPadding(30, 15, 30, 15);
        radio_Other.setPadding(30, 15, 30, 15);


        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                             @Override
                                             public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                                             }
                                         }
        );
        back_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportDialog.dismiss();
            }
        });
        back_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportDialog.dismiss();
            }
        });
        // The seven reason buttons share the same steps: store the reason text in desc, give the
        // chosen button one drawable and the other six another through both helper calls, restore
        // padding, and show the form page. The handlers differ only in the desc string and in
        // which button gets the distinct drawable.
        radio_Copyright.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // This string is sent as the desc parameter of the report.
                        desc = "Copyright";
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232444, radio_Copyright);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Other);

                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232444, radio_Copyright);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Other);
                        // Restored after the helper calls so the insets match the initial 30/15
                        // px, whatever those calls did to the buttons.
                        radio_Copyright.setPadding(30, 15, 30, 15);
                        radio_Nudity.setPadding(30, 15, 30, 15);
                        radio_Spam.setPadding(30, 15, 30, 15);
                        radio_Violent.setPadding(30, 15, 30, 15);
                        radio_Hate.setPadding(30, 15, 30, 15);
                        radio_Harassment.setPadding(30, 15, 30, 15);
                        radio_Other.setPadding(30, 15, 30, 15);

                        // Hides the reason page and shows the email form, whose layout is also the
                        // submit target.
                        back_report_select.setVisibility(View.GONE);
                        report_layout.setVisibility(View.VISIBLE);

                    }
                }
        );
        radio_Nudity.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        desc = "Nudity";

                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232444, radio_Nudity);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Other);

                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232444, radio_Nudity);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Other);
                        radio_Copyright.setPadding(30, 15, 30, 15);
                        radio_Nudity.setPadding(30, 15, 30, 15);
                        radio_Spam.setPadding(30, 15, 30, 15);
                        radio_Violent.setPadding(30, 15, 30, 15);
                        radio_Hate.setPadding(30, 15, 30, 15);
                        radio_Harassment.setPadding(30, 15, 30, 15);
                        radio_Other.setPadding(30, 15, 30, 15);
                        back_report_select.setVisibility(View.GONE);
                        report_layout.setVisibility(View.VISIBLE);
                    }
                }
        );
        radio_Spam.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        desc = "Spam";
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232444, radio_Spam);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Other);

                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232444, radio_Spam);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Other);
                        radio_Copyright.setPadding(30, 15, 30, 15);
                        radio_Nudity.setPadding(30, 15, 30, 15);
                        radio_Spam.setPadding(30, 15, 30, 15);
                        radio_Violent.setPadding(30, 15, 30, 15);
                        radio_Hate.setPadding(30, 15, 30, 15);
                        radio_Harassment.setPadding(30, 15, 30, 15);
                        radio_Other.setPadding(30, 15, 30, 15);
                        back_report_select.setVisibility(View.GONE);
                        report_layout.setVisibility(View.VISIBLE);
                    }
                }
        );
        radio_Violent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        desc = "Violent";
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232444, radio_Violent);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Other);

                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232444, radio_Violent);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Other);
                        radio_Copyright.setPadding(30, 15, 30, 15);
                        radio_Nudity.setPadding(30, 15, 30, 15);
                        radio_Spam.setPadding(30, 15, 30, 15);
                        radio_Violent.setPadding(30, 15, 30, 15);
                        radio_Hate.setPadding(30, 15, 30, 15);
                        radio_Harassment.setPadding(30, 15, 30, 15);
                        radio_Other.setPadding(30, 15, 30, 15);
                        back_report_select.setVisibility(View.GONE);
                        report_layout.setVisibility(View.VISIBLE);
                    }
                }
        );
        radio_Hate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        desc = "Hate Speech";
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232444, radio_Hate);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Other);

                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232444, radio_Hate);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Other);
                        radio_Copyright.setPadding(30, 15, 30, 15);
                        radio_Nudity.setPadding(30, 15, 30, 15);
                        radio_Spam.setPadding(30, 15, 30, 15);
                        radio_Violent.setPadding(30, 15, 30, 15);
                        radio_Hate.setPadding(30, 15, 30, 15);
                        radio_Harassment.setPadding(30, 15, 30, 15);
                        radio_Other.setPadding(30, 15, 30, 15);
                        back_report_select.setVisibility(View.GONE);
                        report_layout.setVisibility(View.VISIBLE);
                    }
                }
        );
        radio_Harassment.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        desc = "Harassment";
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232444, radio_Harassment);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Other);

                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232444, radio_Harassment);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Other);
                        radio_Copyright.setPadding(30, 15, 30, 15);
                        radio_Nudity.setPadding(30, 15, 30, 15);
                        radio_Spam.setPadding(30, 15, 30, 15);
                        radio_Violent.setPadding(30, 15, 30, 15);
                        radio_Hate.setPadding(30, 15, 30, 15);
                        radio_Harassment.setPadding(30, 15, 30, 15);
                        radio_Other.setPadding(30, 15, 30, 15);
                        back_report_select.setVisibility(View.GONE);
                        report_layout.setVisibility(View.VISIBLE);
                    }
                }
        );
        radio_Other.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        desc = "Other";
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyCheckedBackground(AEListActivity.this, 2131232444, radio_Other);

                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Copyright);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Nudity);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Spam);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Violent);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Hate);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232446, radio_Harassment);
                        ApiParamHelper.applyUncheckedBackground(AEListActivity.this, 2131232444, radio_Other);
                        radio_Copyright.setPadding(30, 15, 30, 15);
                        radio_Nudity.setPadding(30, 15, 30, 15);
                        radio_Spam.setPadding(30, 15, 30, 15);
                        radio_Violent.setPadding(30, 15, 30, 15);
                        radio_Hate.setPadding(30, 15, 30, 15);
                        radio_Harassment.setPadding(30, 15, 30, 15);
                        radio_Other.setPadding(30, 15, 30, 15);
                        back_report_select.setVisibility(View.GONE);
                        report_layout.setVisibility(View.VISIBLE);
                    }
                }
        );
        // Checks run in order: empty email, then no reason (which shows the same email prompt),
        // then the pattern. The pattern is tested on the trimmed text, but the text is sent
        // untrimmed.
        report_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edit_text.getText().toString().equals("")) {
                    Toast.makeText(AEListActivity.this, "Entyer Your Email ID", Toast.LENGTH_SHORT).show();
                } else if (desc.equals("")) {
                    Toast.makeText(AEListActivity.this, "Entyer Your Email ID", Toast.LENGTH_SHORT).show();
                } else if (edit_text.getText().toString().trim().matches(emailPattern)) {
                    // Prefers the parsed template and falls back to the page's server entry. Both
                    // are null until Set_Player has played a page.
                    final AETemplateInfo reported = mAETemplateInfo != null ? mAETemplateInfo : home_Get_Set;
                    if (reported == null) {
                        Toast.makeText(AEListActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.reportUrl,
                            new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {
                                    Toast.makeText(AEListActivity.this, "Report This Video Successfully", Toast.LENGTH_SHORT).show();

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                        @Override
                        public Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("appkey", "YOUR_APP_KEY");
                            params.put("os", "android");
                            params.put("ver", "130");

                            // The reported template is identified by its name alone.
                            params.put("name", reported.getName());
                            params.put("desc", desc);
                            params.put("email", edit_text.getText().toString());
                            return params;
                        }
                    };
                    PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);

                    // Dismissed as soon as the request is queued. The success toast may appear
                    // after the dialog is gone, and a failed request shows nothing.
                    ReportDialog.dismiss();
                } else {
                    Toast.makeText(AEListActivity.this, "Entyer Your Correct Email ID", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ReportDialog.show();

    }

    /**
     * Reason chosen in the report dialog. It is empty until a reason button is clicked and is kept
     * between dialogs.
     */
    private String desc = "";

    /**
     * Assigned in ReportClick before the form can be submitted.
     */
    private String emailPattern;

    /**
     * Binds a new AE_Adapter over the current mListArray to the pager. Its click callback does
     * nothing; playback is driven by the pager's scroll listener.
     */
    public void Set_Adapter() {
        adapter = new AE_Adapter(getApplicationContext(), mListArray, new AE_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, AETemplateInfo homeModel, View view) {
            }
        });

        // RecyclerView rejects a stable-id change once an adapter has observers, so this must come
        // before setAdapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Page index last handed to Set_Player by the scroll listener; -1 means none, so any page
     * counts as new.
     */
    public int currentPage = -1;

    /**
     * Plays mListArray[position] in the current playerView and loads its cover into thumb, as
     * Set_Player does, but with its own player listener and with playback forced on. It reuses the
     * playerView and thumb from the last Set_Player call, so one must have run first. It does not
     * update home_Get_Set, mAETemplateInfo or the download buttons.
     */
    private void play_Video(int position) {
        Release_Privious_Player();
        animationView.setVisibility(View.VISIBLE);
        // The cover is loaded into thumb and stays visible until the listener below sees
        // STATE_READY.
        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
        ImageRequest.Builder builder = new ImageRequest.Builder(getApplicationContext());
        builder.data(mListArray.get(position).getIconPath());
        builder.target(thumb);
        imageLoader.enqueue(builder.build());
        final SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), getResources().getString(R.string.app_name)));
        ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(mListArray.get(position).getVideoUrl()));
        player.prepare(mediaSource);
        // Loops the preview.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    thumb.setVisibility(View.GONE);
                    animationView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }
        });
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        privious_player = player;
        // Marks the page visible; since playerView is set, this also re-applies play on the new
        // player.
        setUserVisibleHintt(true);

        // Built on first use by whichever of the two player setups runs first.
        if (cache == null) {
            cache = new SimpleCache(FilesPaths.VIDEO_CACHE_FOLDER.getFile(getApplicationContext(), false), new LeastRecentlyUsedCacheEvictor(MAX_PREVIEW_CACHE_SIZE_IN_BYTES));
        }

        PreviewVideoLoader.prepareToPlayVideoFromUrl(player, getApplicationContext(), mListArray.get(position).getVideoUrl(), cache);

        // A single tap toggles play and pause. During a double tap, the first tap-up goes to
        // onSingleTapUp and toggles; the second touch-down reaches onDoubleTap, which resumes if
        // paused. On a playing video that means pause, then resume, so a double tap leaves the
        // video playing.
        View.OnTouchListener handleTouch = new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {

                    if (!privious_player.getPlayWhenReady()) {
                        privious_player.setPlayWhenReady(true);
                    }

                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    super.onFling(e1, e2, velocityX, velocityY);
                    float deltaX = e1.getX() - e2.getX();
                    deltaX = Math.abs(deltaX);
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    super.onSingleTapUp(e);

                    if (!privious_player.getPlayWhenReady()) {
                        privious_player.setPlayWhenReady(true);
                    } else {
                        privious_player.setPlayWhenReady(false);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }
            });

            // Returns true for each event and ignores the detector's result, so PlayerView's own
            // touch handling does not run on this view.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                gestureDetector.onTouchEvent(event);
                return true;
            }

        };
        playerView.setOnTouchListener(handleTouch);
    }

    /**
     * Builds the preview player for mListArray[position] inside the pager item already laid out at
     * that index, then sets the download buttons for that template. The new player reports to this
     * activity, so onPlayerStateChanged drives the spinner and cover. With an empty list nothing
     * happens. If the item view is not laid out, only the spinner is shown, and it stays visible.
     */
    public void Set_Player(int position) {
        if (mListArray != null && mListArray.size() > 0) {
            first = false;

            animationView.setVisibility(View.VISIBLE);

            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }


            // Null when the pager has no laid-out view for that index.
            View itemrootview = layoutManager.findViewByPosition(position);
            if (itemrootview != null) {
                home_Get_Set = mListArray.get(position);
                final SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), getResources().getString(R.string.app_name)));
                ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
                MediaSource mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(home_Get_Set.getVideoUrl()));
                player.prepare(mediaSource);
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                player.addListener(AEListActivity.this);
                // playerView and thumb are re-pointed at this item's views, so
                // setUserVisibleHintt, play_Video and onPlayerStateChanged act on this page from
                // now on.
                playerView = itemrootview.findViewById(2131363467);
                thumb = itemrootview.findViewById(2131364069);

                playerView.setPlayer(player);
                // True when reached from the scroll listener, which sets the flag first.
                player.setPlayWhenReady(is_visible_to_user);
                privious_player = player;


                // Kept static and created once per process, so later pages and later activity
                // instances share the same cache.
                if (cache == null) {
                    cache = new SimpleCache(FilesPaths.VIDEO_CACHE_FOLDER.getFile(getApplicationContext(), false), new LeastRecentlyUsedCacheEvictor(MAX_PREVIEW_CACHE_SIZE_IN_BYTES));
                }

                PreviewVideoLoader.prepareToPlayVideoFromUrl(player, getApplicationContext(), home_Get_Set.getVideoUrl(), cache);

                // Same tap and double-tap handling as in play_Video. State is read from the
                // captured player and changed through privious_player; both hold the same instance
                // while this page is current.
                View.OnTouchListener handleTouch = new View.OnTouchListener() {
                    private GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {

                            if (!player.getPlayWhenReady()) {
                                privious_player.setPlayWhenReady(true);
                            }

                            return super.onDoubleTap(e);
                        }

                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                            super.onFling(e1, e2, velocityX, velocityY);
                            float deltaX = e1.getX() - e2.getX();
                            deltaX = Math.abs(deltaX);
                            return true;
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            super.onSingleTapUp(e);

                            if (!player.getPlayWhenReady()) {
                                privious_player.setPlayWhenReady(true);
                            } else {
                                privious_player.setPlayWhenReady(false);
                            }
                            return true;
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            super.onLongPress(e);
                        }
                    });

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        gestureDetector.onTouchEvent(event);
                        return true;
                    }

                };
                playerView.setOnTouchListener(handleTouch);

                // Must be assigned before initNextAETemp. That method copies name, cover, counts,
                // URLs and updatetime from mAETemplateInfo and returns null when it is null.
                mAETemplateInfo = home_Get_Set;

                // The zip name includes updatetime, so a template whose updatetime has changed
                // counts as not downloaded.
                String zipFile = getAEFilePath(mAETemplateInfo);
                if (FileUtils.isExist(zipFile)) {

                    // initNextAETemp returns null if parsing fails. The download button's click
                    // handler checks for null, and the "complete" handler shows a message for a
                    // null template.
                    mAETemplateInfo = initNextAETemp(zipFile);
                    downvideo.setVisibility(View.GONE);
                    progress_bar_1.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    Download_complete.setVisibility(View.VISIBLE);
                } else {
                    downvideo.setVisibility(View.VISIBLE);
                    progress_bar_1.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                    Download_complete.setVisibility(View.GONE);
                }
                // Set again each time Set_Player binds a page. The handlers read mAETemplateInfo
                // when clicked, so they act on the template of the page played last.
                downvideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mAETemplateInfo != null) {
                            onSelectedImp(mAETemplateInfo);
                        }
                    }
                });
                Download_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mAETemplateInfo == null) {
                            onToast("Template could not be loaded");
                            return;
                        }
                        // Pauses the preview before leaving for the picker.
                        if (privious_player != null) {
                            privious_player.setPlayWhenReady(false);
                        }
                        // Every branch below ends in the same picker launch. Only a non-premium,
                        // first-launch user whose ad interval has elapsed also gets the waiting
                        // dialog and a saved timestamp.
                        if (!Utils.isPremium) {
                            if (Utils.isFirstLaunch) {
                                if (configUtils.isIntervalReached()) {
                                    Dialog dialog = new Dialog(AEListActivity.this);
                                    LayoutInflater inflater = LayoutInflater.from(AEListActivity.this);
                                    View view1 = inflater.inflate(2131558477, null);
                                    dialog.setContentView(view1);
                                    dialog.setCancelable(false);
                                    final ImageView Rotation = dialog.findViewById(2131362004);
                                    // Click handlers run on the main thread, so this runs at once.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Animation rotaterun = AnimationUtils.loadAnimation(AEListActivity.this, 2130772048);
                                            rotaterun.setInterpolator(new LinearInterpolator());
                                            Rotation.startAnimation(rotaterun);
                                        }
                                    });
                                    dialog.show();
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    Utils.InterAdListener listener = new Utils.InterAdListener() {
                                        @Override
                                        public void closed() {
                                            // Stored in whole seconds; toSeconds truncates, so
                                            // 5,250 ms becomes 5 before the int cast.
                                            long currentTimeInMilliSeconds = System.currentTimeMillis();
                                            int currentTimeInSeconds =
                                                    (int) TimeUnit.MILLISECONDS.toSeconds(currentTimeInMilliSeconds);
                                            sfun.saveTime(currentTimeInSeconds);

                                            // A null template is rejected at the top of the
                                            // handler, before these getters run.
                                            try {
                                                int picNum = mAETemplateInfo.getPicNum();
                                                int videoNum = mAETemplateInfo.getVideoNum();
                                                isEnableRepeat();
                                                // The chosen media come back through
                                                // onActivityResult under REQUEST_FOR_SELECT_MEDIA.
                                                // An exception here is swallowed, which leaves the
                                                // screen as it was, with playback paused.
                                                SelectMediaActivity.onAEMedia(AEListActivity.this, picNum, videoNum, REQUEST_FOR_SELECT_MEDIA, false);
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void failed() {
                                            dialog.dismiss();
                                            try {
                                                int picNum = mAETemplateInfo.getPicNum();
                                                int videoNum = mAETemplateInfo.getVideoNum();
                                                isEnableRepeat();
                                                SelectMediaActivity.onAEMedia(AEListActivity.this, picNum, videoNum, REQUEST_FOR_SELECT_MEDIA, false);
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void loaded() {

                                            dialog.dismiss();
                                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                            }
                                        }

                                        public void showed() {
                                        }
                                    };
                                    // Both callbacks are invoked directly, in this order: loaded
                                    // dismisses the dialog, then closed saves the time and opens
                                    // the picker.
                                    listener.loaded();
                                    listener.closed();
                                } else {
                                    try {
                                        int picNum = mAETemplateInfo.getPicNum();
                                        int videoNum = mAETemplateInfo.getVideoNum();
                                        isEnableRepeat();
                                        SelectMediaActivity.onAEMedia(AEListActivity.this, picNum, videoNum, REQUEST_FOR_SELECT_MEDIA, false);
                                    } catch (Exception e) {
                                    }
                                }

                            } else {
                                try {
                                    int picNum = mAETemplateInfo.getPicNum();
                                    int videoNum = mAETemplateInfo.getVideoNum();
                                    isEnableRepeat();
                                    SelectMediaActivity.onAEMedia(AEListActivity.this, picNum, videoNum, REQUEST_FOR_SELECT_MEDIA, false);
                                } catch (Exception e) {
                                }

                            }


                        } else {
                            try {
                                int picNum = mAETemplateInfo.getPicNum();
                                int videoNum = mAETemplateInfo.getVideoNum();
                                isEnableRepeat();
                                SelectMediaActivity.onAEMedia(AEListActivity.this, picNum, videoNum, REQUEST_FOR_SELECT_MEDIA, false);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        }
    }



    /**
     * Starts the zip download for a template whose getDataPath is empty; a template with a data
     * path does nothing here. Without a network, the retry message is shown instead. Progress
     * switches the buttons to the progress state. Finishing shows the ready button and parses the
     * zip into mAETemplateInfo. Cancel or failure brings the download button back.
     */
    private void onSelectedImp(final AETemplateInfo homeModel) {
        if (TextUtils.isEmpty(homeModel.getDataPath())) {
            // Any non-zero result from checkNetworkInfo counts as connected.
            boolean isConnected = CoreUtils.checkNetworkInfo(this) != 0;
            if (!isConnected) {
                onToast(getString(R.string.checknetwork_and_retry));
            } else {
                String zipFile = getAEFilePath(homeModel);
                // Keeps the screen on for the download; the finish, cancel and fail callbacks each
                // clear the flag.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // The URL's hashCode is used as the download id. The zip is written to the path
                // from getAEFilePath, the same path Set_Player checks later.
                downLoadUtils = new DownLoadUtils(this, homeModel.getUrl().hashCode(),
                        homeModel.getUrl(), zipFile);
                downLoadUtils.setInterval(1);
                downLoadUtils.setItemTime(100);
                downLoadUtils.DownFile(new IDownListener() {
                    @Override
                    public void Finished(long id, String savedFilePath) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        rocess = false;
                        downvideo.setVisibility(View.GONE);
                        progress_bar_1.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        Download_complete.setVisibility(View.VISIBLE);
                        try {
                            downLoadUtils = null;
                        } catch (Exception ignored) {
                            ;
                        }

                        // Parsed only if the file exists at the expected path. Otherwise
                        // mAETemplateInfo keeps the server entry while the ready button is already
                        // showing.
                        File file = new File(getAEFilePath(homeModel));
                        if (file.exists()) {
                            mAETemplateInfo = initNextAETemp(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onProgress(long id, int progressVal) {
                        // rocess stays true from the first progress report until the download ends.
                        rocess = true;
                        downvideo.setVisibility(View.GONE);
                        progress_bar_1.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.VISIBLE);
                        Download_complete.setVisibility(View.GONE);
                        // Used as a percentage: 42 sets the bar to 42 and the text to "42%".
                        progress_bar_1.setProgress(progressVal);
                        progress.setText(progressVal + "%");
                    }

                    @Override
                    public void Canceled(long id) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        rocess = false;
                        downvideo.setVisibility(View.VISIBLE);
                        progress_bar_1.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        downLoadUtils = null;
                    }

                    // The download button is shown again and the downloader reference is dropped.
                    @Override
                    public void onFailed(long id, int position) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        rocess = false;
                        downvideo.setVisibility(View.VISIBLE);
                        progress_bar_1.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                        downLoadUtils = null;
                    }
                });
            }

        }
    }


    /**
     * Parses the zip with AETemplateUtils.parseAE, then copies the name, cover, media counts,
     * preview and download URLs and updatetime from the current mAETemplateInfo onto the result,
     * along with the zip path. Returns null when mAETemplateInfo is null, or when parsing throws
     * JSONException or IOException, which are printed and not rethrown.
     */
    private AETemplateInfo initNextAETemp(final String zipFile) {


        AETemplateInfo AETemplateInfo = null;
        try {
            if (mAETemplateInfo != null) {
                AETemplateInfo = AETemplateUtils.parseAE(zipFile);
                AETemplateInfo.setName(mAETemplateInfo.getName());
                AETemplateInfo.setIconPath(mAETemplateInfo.getIconPath());
                AETemplateInfo.setZipFile(zipFile);
                AETemplateInfo.setMediaNum(mAETemplateInfo.getPicNum(), mAETemplateInfo.getTextNum(), mAETemplateInfo.getVideoNum());
                AETemplateInfo.setVideoUrl(mAETemplateInfo.getVideoUrl());
                AETemplateInfo.setUrl(mAETemplateInfo.getUrl());
                AETemplateInfo.setUpdatetime(mAETemplateInfo.getUpdatetime());

            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return AETemplateInfo;
    }

    /**
     * Handles the second and third steps of the chain the ready button starts. A picker result
     * (601) opens AEPreviewActivity with mAETemplateInfo and the chosen media. A preview result
     * (600) is passed to this activity's caller as "edit_result", and the activity finishes.
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_SELECT_MEDIA: {
                if (resultCode == RESULT_OK) {
                    // mAETemplateInfo is read at this moment, so it still has to be the template
                    // whose counts the picker was opened with.
                    ArrayList dataList = data.getParcelableArrayListExtra("extra_media_list");
                    AEPreviewActivity.gotoAEPreview(AEListActivity.this, mAETemplateInfo, dataList, true, REQUEST_FOR_PREVIEW_CODE);
                }
                break;
            }

            case REQUEST_FOR_PREVIEW_CODE: {
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("edit_result");
                    Intent result = new Intent();
                    result.putExtra("edit_result", path);
                    setResult(RESULT_OK, result);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * True when the template needs no videos and no texts: 3 pictures, 0 texts and 0 videos gives
     * true. Reads mAETemplateInfo, which must not be null.
     */
    private boolean isEnableRepeat() {
        return mAETemplateInfo.getVideoNum() == 0 &&
                mAETemplateInfo.getTextNum() == 0;
    }

    /**
     * Hides the nativesmall container when Utils.isPremium is set; otherwise the container keeps
     * whatever visibility the layout gives it.
     */
    @Override
    public void onResume() {
        super.onResume();


        RelativeLayout adset = findViewById(R.id.nativesmall);
        RelativeLayout adserr = findViewById(R.id.error);
        if (Utils.isPremium) {
            adset.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses the preview when the screen is no longer visible; the player is kept for a return.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (privious_player != null)
            privious_player.setPlayWhenReady(false);

    }

    /**
     * Runs after onResume, so coming back to the screen leaves the preview paused until it is
     * tapped or the page changes.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (privious_player != null) {
            if (privious_player.getPlayWhenReady()) {
                privious_player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Pauses as soon as the activity loses the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (privious_player != null)
            privious_player.setPlayWhenReady(false);

    }


    /**
     * Stores the flag and applies it to privious_player once a page has been played. Set_Player
     * and play_Video set playerView together with a player, so a non-null playerView means a
     * player has existed.
     */
    public void setUserVisibleHintt(boolean is_visible_to_user) {
        this.is_visible_to_user = is_visible_to_user;
        if (playerView != null && is_visible_to_user) {
            privious_player.setPlayWhenReady(true);

        } else if (playerView != null && !is_visible_to_user) {
            privious_player.setPlayWhenReady(false);
        }
    }


    /**
     * Detaches this activity as a listener and releases the player. The field keeps the released
     * instance until Set_Player or play_Video assigns the next one.
     */
    public void Release_Privious_Player() {
        if (privious_player != null) {
            privious_player.removeListener(AEListActivity.this);
            privious_player.release();
        }

    }

    /**
     * Listener for players built in Set_Player. Buffering shows the spinner; ready hides the
     * spinner and the page's cover. Other states leave both unchanged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            animationView.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            animationView.setVisibility(View.GONE);
            thumb.setVisibility(View.GONE);
        }
    }


    /**
     * Pauses before the default back handling; the player itself is released in onDestroy.
     */
    @Override
    public void onBackPressed() {
        if (privious_player != null) {
            if (privious_player.getPlayWhenReady()) {

                privious_player.setPlayWhenReady(false);
            }
        }
        super.onBackPressed();
    }

    /**
     * This and the other empty callbacks below satisfy Player.EventListener; onPlayerStateChanged
     * is the one callback this screen acts on.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }


    /**
     * Zip path under PathUtils.getRdAEPath(): the MD5 of the download URL followed directly by
     * updatetime. For example, hash "abc…" and updatetime "42" give "<folder>/abc…42.zip". Being
     * static, it needs no activity instance.
     */
    public static String getAEFilePath(AETemplateInfo homeModel) {
        return PathUtils.getRdAEPath() + "/" +
                MD5.getMD5(homeModel.getUrl()) +
                homeModel.getUpdatetime()
                + ".zip";
    }

    /**
     * Short auto-hiding message dialog without a title, used for network and template errors.
     */
    public void onToast(String msg) {
        SysAlertDialog.showAutoHideDialog(AEListActivity.this, null, msg,
                Toast.LENGTH_SHORT);
    }

    @Override
    public void onSeekProcessed() {

    }
}
