/*
 * Shows one sticker pack's preview image and its styles from the shared Utils.styleInfos list in a
 * three-column grid, and switches among three panels: Download, progress and Apply. On open, the
 * panel is chosen from the pack's JSON record in default SharedPreferences. Premium users get
 * Apply whenever a matching record exists; other users get it only within 24 hours of its stored
 * downloadTime. Download starts one DownLoadUtils job per style. Each StyleDownloadListener unzips
 * its archive, merges the style into StickerUtils and StickerData, and, once every style is
 * downloaded, posts SavePackRunnable, which stores the record and shows Apply. Apply copies the
 * saved styles into Utils.selectedStyles and usually finishes this screen together with
 * StickerPackActivity.instance.
 */
package videomedia.photovideomaker.Utils.sticker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownFileListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.dordavia.database.StickerData;
import com.dordavia.model.StyleInfo;
import com.dordavia.net.StickerUtils;
import com.dordavia.utils.CommonStyleUtils;
import com.dordavia.utils.PathUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import videomedia.photovideomaker.R;
import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.Utils;

public class StickerActivity extends AppCompatActivity {
    /**
     * The Download handler treats a CoreUtils.checkNetworkInfo result equal to this value as "no
     * network".
     */
    public static final int defaultCode = 0;
    public RecyclerView recyclerView;
    /**
     * Taken from the "id" extra; it is also the SharedPreferences key under which SavePackRunnable
     * stores this pack's record and loadSavedModel reads it.
     */
    public String packId;
    public String imageUrl;
    public ImageView previewImage;
    public RelativeLayout downloadLayout, applyLayout;
    public RelativeLayout progressLayout;
    public StickerPackDetailAdapter adapter;
    /**
     * Record stored for packId, or null if none has been stored yet; the Apply handler reloads it
     * when null.
     */
    public StickerSharedPrefrenceModel savedModel;
    /**
     * Set by Apply when the record is 24 hours old or more, or had to be reloaded; the non-premium
     * Apply path then selects styles but keeps both screens open.
     */
    public boolean downloadPending = false;
    /**
     * Set by the download callback that finds every style of Utils.styleInfos downloaded.
     */
    public boolean downloadFinished = false;

    /**
     * Leaving by Back replaces Utils.selectedStyles with an empty list, so nothing chosen here
     * carries over.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        Utils.selectedStyles = new ArrayList<>();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_detail_activity);

        RelativeLayout adLayout=findViewById(R.id.adTemplate);
        RelativeLayout baseLayout=findViewById(R.id.baseLayout);

        // Premium users get no ad slot.
        if (Utils.isPremium)
        {
            adLayout.setVisibility(View.GONE);
        }



        // Start from an empty selection; only the fresh-record branch below, the download
        // callbacks or Apply fill it.
        Utils.selectedStyles = new ArrayList<>();


        recyclerView = findViewById(R.id.recyler_view);
        previewImage = findViewById(R.id.preview_image);

        applyLayout = findViewById(R.id.apply_layout);
        downloadLayout = findViewById(R.id.download_layout);
        progressLayout = findViewById(R.id.progress_layout);

        Intent i = getIntent();
        packId = i.getStringExtra("id");
        imageUrl = i.getStringExtra("image");
        ImageLoader imageLoader = PhotoVideoMaker.Companion.getImageLoader();
        // Coil loads the "image" extra into the preview asynchronously with the app-wide loader.
        ImageRequest request = new ImageRequest.Builder(getApplicationContext()).data(imageUrl).target(previewImage).build();
        imageLoader.enqueue(request);

        // Null when no record has been stored for this pack id.
        savedModel = loadSavedModel(getApplicationContext(), packId);
        if (Utils.isPremium) {
            if (savedModel != null) {
                // For premium users, a record counts when its packId is non-empty and equals this
                // pack; its age is not checked.
                if (!savedModel.packId.equals("") && savedModel.packId.equals(packId)) {

                    applyLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);

                }
            } else {
                applyLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        }
        else {
            if (savedModel != null) {
                // Non-premium users additionally need a non-empty downloadTime, because the age
                // check below parses it.
                if (!savedModel.packId.equals("") && savedModel.packId.equals(packId) && !savedModel.downloadTime.equals("")) {

                    // Same pattern SavePackRunnable uses when it stores downloadTime, so the two
                    // strings are compared in one format.
                    SimpleDateFormat sdfrmt = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    String currentDate = sdfrmt.format(new Date());
                    // a saved pack can be applied again within 24 hours of its download
                    int hours = Utils.hoursBetween(savedModel.downloadTime, currentDate);
                    // A record stored 23 hours ago shows Apply and one stored 25 hours ago shows
                    // Download; at exactly 24 hours this screen shows Apply, while the Apply
                    // handler's >= 24 test marks it pending.
                    if (hours <= 24) {
                        // The selection is assigned the same list object as Utils.styleInfos, not
                        // a copy.
                        Utils.selectedStyles = Utils.styleInfos;

                        applyLayout.setVisibility(View.VISIBLE);
                        downloadLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);

                    } else {
                        applyLayout.setVisibility(View.GONE);
                        downloadLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                applyLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        }

        // The adapter is built on the shared Utils.styleInfos list; download callbacks later
        // replace entries in that same list by index.
        adapter = new StickerPackDetailAdapter(this, Utils.styleInfos);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons are hidden before the network check, so a second tap cannot start
                // another round.
                applyLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);

                int code = CoreUtils.checkNetworkInfo(getApplicationContext());
                // With no network a toast appears and the Download button shows again.
                if (code == defaultCode) {
                    com.dordavia.utils.Utils.autoToastNomal(StickerActivity.this.getApplication(), R.string.download_error_network);
                    downloadLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                } else {
                    // One download runs per style; each listener carries index i, so its finished
                    // style replaces the same slot in Utils.styleInfos.
                    for (int i = 0; i < Utils.styleInfos.size(); i++) {
                        final StyleInfo info = Utils.styleInfos.get(i);
                        // The temp zip name depends only on the style's caption, via its MD5.
                        final String tname = "temp_" + MD5.getMD5(Utils.styleInfos.get(i).caption);
                        final String temppath = PathUtils.getTempFileNameForSdcard(tname, "zip");
                        DownLoadUtils utils = new DownLoadUtils(getApplicationContext(), Utils.styleInfos.get(i).pid, Utils.styleInfos.get(i).caption, temppath);

                        utils.setMethod(false);
                        utils.setConfig(0, 20, 500);
                        // Each style reports back through its own listener; nothing tracks the
                        // round as a whole beyond downloadFinished.
                        utils.DownFile(new StyleDownloadListener(StickerActivity.this, info, i));
                    }
                }


            }
        });

        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First decide downloadPending: it becomes true when an existing record is 24
                // hours or older, or when no record was loaded in onCreate.
                if (savedModel != null) {
                    if (!savedModel.packId.equals("") && savedModel.packId.equals(packId) && !savedModel.downloadTime.equals("")) {
                        SimpleDateFormat sdfrmt = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                        String currentDate = sdfrmt.format(new Date());
                        int hours = Utils.hoursBetween(savedModel.downloadTime, currentDate);
                        if (hours >= 24)
                            downloadPending = true;
                    }

                } else {
                    // The record is re-read in case SavePackRunnable stored it after onCreate;
                    // pending is still set even if this read succeeds.
                    savedModel = loadSavedModel(getApplicationContext(), packId);
                    downloadPending = true;
                }
                // Premium path: a matching record with a downloadTime is applied regardless of age
                // or downloadPending.
                if (Utils.isPremium) {
                    if (savedModel != null) {
                        if (!savedModel.packId.equals("") && savedModel.packId.equals(packId) && !savedModel.downloadTime.equals("")) {


                            for (int i = 0; i < savedModel.styleInfos.size(); i++)
                                CommonStyleUtils.checkStyle(new File(savedModel.styleInfos.get(i).mlocalpath), savedModel.styleInfos.get(i));

                            Utils.selectedStyles = savedModel.styleInfos;
                            // Closes the pack list through its static instance as well, so both
                            // screens are left at once.
                            StickerPackActivity.instance.finish();
                            StickerActivity.this.finish();

                        }
                    }
                }
                else {
                    if (savedModel != null) {
                        if (!savedModel.packId.equals("") && savedModel.packId.equals(packId) && !savedModel.downloadTime.equals("")) {
                            SimpleDateFormat sdfrmt = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                            String currentDate = sdfrmt.format(new Date());

                            // A fresh record selects the styles and closes both screens.
                            if (!downloadPending) {
                                for (int i = 0; i < savedModel.styleInfos.size(); i++)
                                    CommonStyleUtils.checkStyle(new File(savedModel.styleInfos.get(i).mlocalpath), savedModel.styleInfos.get(i));

                                Utils.selectedStyles = savedModel.styleInfos;

                                StickerPackActivity.instance.finish();
                                StickerActivity.this.finish();

                            } else {
                                // A pending record selects the styles but leaves both screens
                                // open.
                                for (int i = 0; i < savedModel.styleInfos.size(); i++)
                                    CommonStyleUtils.checkStyle(new File(savedModel.styleInfos.get(i).mlocalpath), savedModel.styleInfos.get(i));

                                Utils.selectedStyles = savedModel.styleInfos;
                            }

                        }
                    }
                }
            }

        });


    }

    /**
     * Reads the JSON stored under packf in default SharedPreferences and maps it with Gson; a
     * missing key yields a null string, and Gson returns null for it, so every caller null-checks
     * the result.
     */
    public static StickerSharedPrefrenceModel loadSavedModel(Context cnt, String packf) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(cnt);
        Gson gson = new Gson();
        String json1 = mPrefs.getString(packf, null);
        Type type = new TypeToken<StickerSharedPrefrenceModel>() {
        }.getType();
        StickerSharedPrefrenceModel obj = gson.fromJson(json1, type);
        return obj;
    }

    /**
     * Per-style download callback; the activity, the style and its index in Utils.styleInfos are
     * fixed when the download starts.
     */
    static class StyleDownloadListener implements IDownFileListener {
        public final StickerActivity activity;

        public final StyleInfo info;

        public final int index;

        public StyleDownloadListener(StickerActivity activity, StyleInfo info, int index) {
            this.activity = activity;
            this.info = info;
            this.index = index;
        }

        /**
         * Cancellation changes nothing, so the progress panel stays up.
         */
        @Override
        public final void Canceled(long p1) {}

        /**
         * s is the path of the downloaded zip; a missing file is ignored without changing the UI.
         */
        @Override
        public final void Finished(long p1, String s) {
            File file = new File(s);
            if (file.exists()) {
                try {
                    // Extracts into PathUtils.getRdSpecialPath() and returns the extracted folder;
                    // an empty result skips everything below and leaves the progress panel
                    // showing.
                    String unZipPback = FileUtils.unzip(file.getAbsolutePath(), PathUtils.getRdSpecialPath());
                    if (!TextUtils.isEmpty(unZipPback)) {
                        this.info.isdownloaded = true;
                        File[] listFiles = new File(unZipPback).listFiles();
                        if (listFiles != null && listFiles.length > 0) {
                            for (File child : listFiles) {
                                if (!child.isDirectory()) {
                                    String name = child.getName();
                                    // the png name is built but not used
                                    if (name.trim().toLowerCase().endsWith(".webp".toLowerCase()))
                                        (unZipPback + name).replace("webp", "png");
                                }
                            }
                        }
                        // config.json in the extracted folder fills in the style, and its parent
                        // folder becomes the style's local path.
                        File config = new File(unZipPback, "config.json");
                        CommonStyleUtils.getConfig(config, this.info);
                        this.info.mlocalpath = config.getParent();
                        // The temp zip is removed once extracted.
                        file.delete();
                        this.info.isdownloaded = true;
                        // Looks for a stored style with the same caption and the same custom-API
                        // flag; the first match wins.
                        ArrayList<StyleInfo> templateInfoList = StickerData.getInstance().getAll(true);
                        StyleInfo nativeInfo = null;
                        if (templateInfoList != null) {
                            int size = templateInfoList.size();
                            for (int j = 0; j < size; j++) {
                                StyleInfo candidate = templateInfoList.get(j);
                                if (candidate.caption.equals(this.info.caption) && candidate.isbUseCustomApi() == this.info.isbUseCustomApi()) {
                                    nativeInfo = candidate;
                                    break;
                                }
                            }
                        }
                        // The fresh download stays downloaded; it takes the stored path only from a stored copy
                        // that is downloaded and not stale (checkDelete).
                        if (nativeInfo != null && !StickerData.getInstance().checkDelete(this.info, nativeInfo) && nativeInfo.isdownloaded) {
                          this.info.mlocalpath = nativeInfo.mlocalpath;
                          CommonStyleUtils.checkStyle(new File(this.info.mlocalpath), this.info);
                        }
                        // The updated style goes into StickerUtils, and then its full list is
                        // written back through StickerData.replaceAll.
                        StickerUtils.getInstance().putStyleInfo(this.info);
                        ArrayList<StyleInfo> styleInfoList = StickerUtils.getInstance().getStyleInfos();
                        StickerData.getInstance().replaceAll(styleInfoList);
                        // Replaces the style in the slot it was started from, so the grid's list
                        // and the completion check see it.
                        Utils.styleInfos.set(this.index, this.info);
                        // Completion is keyed to every style in the list being downloaded.
                        boolean allDownloaded = true;
                        for (int k = 0; k < Utils.styleInfos.size(); k++) {
                            if (!Utils.styleInfos.get(k).isdownloaded)
                                allDownloaded = false;
                        }
                        // Once set, downloadFinished stays true, so every later callback saves the
                        // pack again.
                        if (allDownloaded)
                            this.activity.downloadFinished = true;
                        // Callbacks may finish in any order. With three styles, the first two to
                        // finish post ShowProgressRunnable, and the last one posts
                        // SavePackRunnable.
                        if (this.activity.downloadFinished) {
                            this.activity.runOnUiThread(new SavePackRunnable(this.activity));
                        } else {
                            this.activity.runOnUiThread(new ShowProgressRunnable(this.activity));
                        }
                        // Empties the list obtained from StickerData.
                        if (templateInfoList != null)
                            templateInfoList.clear();
                    }
                } catch (IOException e) {
                    // A failed extraction offers the download again.
                    e.printStackTrace();
                    this.activity.runOnUiThread(new ShowDownloadRunnable(this.activity));
                }
            }
        }

        @Override
        public final void onProgress(long p1, int p2) {}
    }

    /**
     * Posted by SavePackRunnable once the stored record reads back; it swaps Download for Apply
     * and does not touch the progress panel.
     */
    static class ShowApplyRunnable implements Runnable {
        public final StickerActivity activity;

        public ShowApplyRunnable(StickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            this.activity.applyLayout.setVisibility(View.VISIBLE);
            this.activity.downloadLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the screen to its Download state.
     */
    static class ShowDownloadRunnable implements Runnable {
        public final StickerActivity activity;

        public ShowDownloadRunnable(StickerActivity activity) {
            this.activity = activity;
        }

        /**
         * Shows Download again when a style fails to unpack or the saved entry cannot be read back.
         */
        @Override
        public final void run() {
            this.activity.applyLayout.setVisibility(View.GONE);
            this.activity.downloadLayout.setVisibility(View.VISIBLE);
            this.activity.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the pack record after all styles are downloaded, then confirms it by reading it back.
     */
    static class SavePackRunnable implements Runnable {
        public final StickerActivity activity;

        public SavePackRunnable(StickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            this.activity.applyLayout.setVisibility(View.VISIBLE);
            this.activity.downloadLayout.setVisibility(View.GONE);
            this.activity.progressLayout.setVisibility(View.GONE);
            // Uses the same pattern as onCreate and Apply, so hoursBetween can parse the stored
            // time.
            String currentDate = (new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")).format(new Date());
            Utils.selectedStyles = Utils.styleInfos;
            // The record holds the time, the pack id and the current style list; it is serialized
            // with Gson and stored under packId.
            StickerSharedPrefrenceModel stickerSharedPrefrenceModel = new StickerSharedPrefrenceModel(currentDate, this.activity.packId, Utils.selectedStyles);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(stickerSharedPrefrenceModel);
            editor.putString(this.activity.packId, json);
            // commit writes before returning, so the read-back below goes through the normal load
            // path.
            editor.commit();
            StickerSharedPrefrenceModel savedModel = StickerActivity.loadSavedModel(this.activity.getApplicationContext(), this.activity.packId);
            // A matching read-back shows Apply, a non-null record with a different or empty packId
            // posts nothing, and a null read-back shows Download.
            if (savedModel != null) {
                if (!savedModel.packId.equals("") && savedModel.packId.equals(this.activity.packId))
                    this.activity.runOnUiThread(new ShowApplyRunnable(this.activity));
                return;
            } 
            this.activity.runOnUiThread(new ShowDownloadRunnable(this.activity));
        }
    }

    /**
     * Keeps the progress panel up while other styles of the pack are still downloading.
     */
    static class ShowProgressRunnable implements Runnable {
        public final StickerActivity activity;

        public ShowProgressRunnable(StickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            this.activity.applyLayout.setVisibility(View.GONE);
            this.activity.downloadLayout.setVisibility(View.GONE);
            this.activity.progressLayout.setVisibility(View.VISIBLE);
        }
    }
}
