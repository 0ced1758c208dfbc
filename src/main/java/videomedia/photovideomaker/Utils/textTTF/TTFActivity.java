/*
 * Shows one font pack and manages whether it must be downloaded or can be used. It loads the cover
 * image, lists the pack's fonts from the shared Utils.ttfList, and keeps exactly one of three
 * views visible: the download button, the progress view or the use button. On create, the pack's
 * saved record decides the starting view. That record is Gson JSON in the default
 * SharedPreferences, keyed by the pack id. Premium users keep a matching record with no time
 * limit, while others keep it only within 24 hours of its save time. Tapping download fetches and
 * unzips every font, and once all have succeeded it writes a new record and shows the use button.
 */
package videomedia.photovideomaker.Utils.textTTF;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.lib.utils.FileUtils;
import com.dordavia.database.TTFData;
import com.dordavia.model.TtfInfo;
import com.dordavia.net.TTFUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

public class TTFActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TTFDetailAdapter detailAdapter;
    public ImageView coverView;
    public RelativeLayout useLayout,downloadLayout,progressLayout;
    /**
     * Pack id from the launching intent. It is also the SharedPreferences key under which this
     * pack's record is read and written.
     */
    public String ttfId;
    public String imageUrl;
    /**
     * Record loaded in onCreate, or null when nothing is stored under ttfId. The use handler
     * reloads it if it is still null.
     */
    public TTFSharedPrefrenceModel savedModel;
    /**
     * Set once the finished count equals the pack size. Nothing in this class clears it.
     */
    public boolean allDownloaded=false;

    /**
     * Reads the string stored under id and parses it with Gson. When the key is absent the string
     * is null, and Gson returns null for it, so callers must handle a null record.
     */
    public static TTFSharedPrefrenceModel loadModel(Context context, String id) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String jsonData = preferences.getString(id, null);
        TTFSharedPrefrenceModel obj = gson.fromJson(jsonData, new TypeToken<TTFSharedPrefrenceModel>() {
        }.getType());
        return obj;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the screen replaces the selection with an empty list, so a pack that was only
        // viewed is not left selected.
        Utils.ttfSelected = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttf);

        RelativeLayout native_template_layout = findViewById(R.id.native_template_layout);
        RelativeLayout native_ad_container = findViewById(R.id.native_ad_container);

        // Premium users get no native ad area.
        if(Utils.isPremium){
            native_template_layout.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recyclerView);
        coverView = findViewById(R.id.coverView);
        useLayout = findViewById(R.id.use);
        downloadLayout = findViewById(R.id.downloadLayout);
        progressLayout = findViewById(R.id.progressLayout);

        Intent in = getIntent();

        ttfId = in.getStringExtra("id");
        imageUrl = in.getStringExtra("image");


        ImageLoader imageLoader= PhotoVideoMaker.imageLoader;
        ImageRequest request = new ImageRequest.Builder(getApplicationContext())
                .data(imageUrl)
                .target(coverView)
                .build();
        // The cover loads asynchronously through the app-wide Coil loader, which draws into
        // coverView when the image is ready.
        imageLoader.enqueue(request);


        savedModel = loadModel(getApplicationContext(), ttfId);
        // Premium branch: a record whose packId matches shows the use button with no time check,
        // and no record shows the download button. A record with an empty or different packId
        // leaves the visibility set by the layout.
        if (Utils.isPremium) {
            if (savedModel != null) {
                if (!savedModel.packId.equals("")) {
                    if (savedModel.packId.equals(ttfId)) {
                        useLayout.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                useLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        } else {
            // Non-premium branch: a matching record counts only while Utils.hoursBetween, given
            // the saved and current timestamps, returns 24 or less. For example, a result of 23
            // shows the use button and points the selection at the pack, while a result of 26
            // shows the download button again.
            if (savedModel != null) {
                if (!savedModel.packId.equals("")) {
                    if (savedModel.packId.equals(ttfId)) {
                        if (!savedModel.updateTime.equals("")) {
                            // This is the same MM/dd/yyyy HH:mm:ss pattern the download handler
                            // uses to write updateTime, so both strings reach hoursBetween in one
                            // format.
                            String dateString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                            long diff = Utils.hoursBetween(savedModel.updateTime, dateString);
                            if (diff <= 24) {
                                // Assigns the same list object, not a copy, so later changes to
                                // Utils.ttfList are visible through Utils.ttfSelected.
                                Utils.ttfSelected = Utils.ttfList;
                                useLayout.setVisibility(View.VISIBLE);
                                downloadLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                            } else {
                                useLayout.setVisibility(View.GONE);
                                downloadLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                useLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        }

        // The adapter holds Utils.ttfList itself, the same list whose entries the download
        // callbacks replace by index.
        detailAdapter=new TTFDetailAdapter(this,Utils.ttfList);
        LinearLayoutManager manager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(detailAdapter);

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the progress view at once, then starts one download per font. All
                // callbacks share finishedCount and failed through the enclosing scope.
                useLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                final TTFActivity activity= TTFActivity.this;
                // Counts successful unzips. Because it is atomic, each increment yields a distinct
                // value even if callbacks run concurrently.
                final AtomicInteger finishedCount = new AtomicInteger();
                // Set by any failure. Once it is set, later successes that do not complete the
                // pack skip re-showing progress, so the download button stays visible.
                final AtomicBoolean failed = new AtomicBoolean();
                for (int i = 0; i < Utils.ttfList.size(); i++) {
                    final TtfInfo ttfInfo = Utils.ttfList.get(i);
                    // The index is copied into a final local so the callback can write its result
                    // back into the same slot of the list.
                    final int finalI = i;
                    String url = ttfInfo.url;
                    // Each font downloads to a temp name built from its code. For example, code
                    // "abc" gives "temp_abc", which is passed to the path helper together with the
                    // "zipp" suffix.
                    String path = "temp_" + ttfInfo.code;
                    String downPath = com.dordavia.utils.PathUtils.getTempFileNameForSdcard(path, "zipp");
                    DownLoadUtils downloader = new DownLoadUtils(activity.getApplicationContext(), ttfInfo.id, url, downPath);
                    downloader.setConfig(0, 10, 500);
                    downloader.DownFile(new IDownListener() {
                        @Override
                        public void onProgress(long id, int progress) {

                        }

                        @Override
                        public void Canceled(long id) {

                        }

                        @Override
                        public void Finished(long id, String path) {
                            // FileUtils.unzip extracts into the shared font folder and returns the
                            // destination. An IOException leaves destPath null, which is treated
                            // as a failure below.
                            String destPath = null;
                            try {
                                destPath = FileUtils.unzip(path, com.dordavia.utils.PathUtils.getRdTtfPath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // An unzip failure marks the round failed and restores the download
                            // button. The counter is not advanced, so that round can never reach
                            // allDownloaded.
                            if (destPath == null) {
                                failed.set(true);
                                showDownloadAgain();
                                return;
                            }

                            // The font is expected as <code>.ttf inside the unzipped folder. Only
                            // the path is recorded; the file itself is not checked.
                            String filePath = new File(destPath, ttfInfo.code + ".ttf").getAbsolutePath();
                            ttfInfo.local_path = filePath;

                            // Stores this font through TTFUtils, then replaces the TTFData
                            // contents with TTFUtils' full list.
                            TTFUtils.getInstance().putTTFInfo(ttfInfo);
                            ArrayList<TtfInfo> ttfInfoArrayList = TTFUtils.getInstance().getTTFInfos();
                            TTFData.getInstance().replaceAll(ttfInfoArrayList);
                            Utils.ttfList.set(finalI, ttfInfo);

                            // The flag turns true once every item in the pack has finished.
                            if (finishedCount.incrementAndGet() == Utils.ttfList.size()) {
                                allDownloaded = true;
                            }

                            // Example: in a pack of 5 fonts, the fifth successful Finished call,
                            // in whatever order the calls arrive, sets the flag and runs the
                            // completion block. The earlier four take the else branch.
                            if (allDownloaded) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        useLayout.setVisibility(View.VISIBLE);
                                        downloadLayout.setVisibility(View.GONE);
                                        progressLayout.setVisibility(View.GONE);

                                        // Builds a record from the current timestamp, the pack id
                                        // and the now-local font list, and stores it as JSON under
                                        // ttfId. commit() writes synchronously, so the loadModel
                                        // call just below reads the new value.
                                        String dateString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());

                                        Utils.ttfSelected = Utils.ttfList;

                                        TTFSharedPrefrenceModel obj = new TTFSharedPrefrenceModel(dateString, ttfId, Utils.ttfSelected);
                                        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = pref.edit();
                                        Gson gson = new Gson();
                                        String jsonData = gson.toJson(obj);
                                        editor.putString(ttfId, jsonData);
                                        editor.commit();


                                        // Re-reads the record just written. This local shadows the
                                        // savedModel field, so the field checked by the use button
                                        // is not updated here.
                                        TTFSharedPrefrenceModel savedModel = loadModel(getApplicationContext(), ttfId);
                                        if (savedModel != null) {
                                            if (!savedModel.packId.equals("")) {
                                                if (savedModel.packId.equals(ttfId)) {
                                                    // This code already runs on the UI thread, so
                                                    // runOnUiThread executes the runnable immediately.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            useLayout.setVisibility(View.VISIBLE);
                                                            downloadLayout.setVisibility(View.GONE);
                                                        }
                                                    });
                                                }
                                            }
                                        } else {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    useLayout.setVisibility(View.GONE);
                                                    downloadLayout.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }
                                    }
                                });
                            } else if (!failed.get()) {
                                // Intermediate completions keep the progress view, unless a
                                // failure has already restored the download button.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        useLayout.setVisibility(View.GONE);
                                        downloadLayout.setVisibility(View.GONE);
                                        progressLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailed(long id, int code) {
                            // A download failure for any one font marks the whole round failed and
                            // shows the download button. Nothing here cancels the other downloads.
                            failed.set(true);
                            showDownloadAgain();
                        }
                    });


                }
            }
        });

        useLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When savedModel is still null it is reloaded, which picks up a record written by
                // a download completed on this screen.
                if (savedModel != null) {
                    if (!savedModel.packId.equals("")) {
                        if (savedModel.packId.equals(ttfId)) {
                            if (!savedModel.updateTime.equals("")) {
                                String dateString = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date());
                                long diff = Utils.hoursBetween(savedModel.updateTime, dateString);
                                if (diff >= 24) {

                                }
                            }
                        }
                    }

                } else {
                    savedModel = loadModel(getApplicationContext(), ttfId);
                }

                // Premium users: a matching record with a save time selects its stored font list
                // and closes both this screen and the pack list screen.
                if (Utils.isPremium) {
                    if (savedModel != null) {
                        if (!savedModel.packId.equals("")) {
                            if (savedModel.packId.equals(ttfId)) {
                                if (!savedModel.updateTime.equals("")) {
                                    Utils.ttfSelected = savedModel.ttfInfos;
                                    TTFPackActivity.instance.finish();
                                    finish();
                                }
                            }
                        }
                    }
                } else {
                    // Non-premium users: the same selection is made, but neither screen is closed.
                    if (savedModel != null) {
                        if (!savedModel.packId.equals("")) {
                            if (savedModel.packId.equals(ttfId)) {
                                if (!savedModel.updateTime.equals("")) {
                                    Utils.ttfSelected = savedModel.ttfInfos;
                                }
                            }
                        }
                    }

                }
            }
        });

    }

    /**
     * Restores the download button from any thread by posting to the UI thread. Both failure paths
     * use it.
     */
    private void showDownloadAgain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                useLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
