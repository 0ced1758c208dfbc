/*
 * Lists status video templates fetched from a remote API by category and plays the selected one as
 * a looping preview. Selecting a template downloads its zip when it is not cached and parses it.
 * initItemAE then fills the editable layers with default media, and reload builds the preview,
 * adding copies of the template when there are more pictures than picture layers. The preview
 * button leads through media selection and a preview screen, whose result is passed back to the
 * caller. Share exports through the same reload path and sends the file. mAETemplateInfo is the
 * selection that all of these paths read.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.request.ImageRequest;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.facebook.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.alvaza.BaseVirtual;
import com.alvaza.Music;
import com.alvaza.PlayerControl;
import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.base.downfile.utils.DownLoadUtils;
import com.alvaza.base.downfile.utils.IDownListener;
import com.alvaza.base.http.MD5;
import com.alvaza.base.lib.ui.ExtButton;
import com.alvaza.base.lib.ui.PreviewFrameLayout;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.FileUtils;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.exception.InvalidStateException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.BelveZaInfo;
import com.alvaza.models.AspectRatioFitMode;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.Watermark;
import com.alvaza.utils.BelveZaUtils;
import com.dordavia.adapter.AEAdapter;
import com.dordavia.ae.AETemplateUtils;
import com.dordavia.ae.model.AETemplateInfo;
import com.dordavia.ae.model.AETextLayerInfo;
import com.dordavia.ae.model.BackgroundMedia;
import com.dordavia.manager.ExportConfiguration;
import com.dordavia.manager.TextWatermarkBuilder;
import com.dordavia.model.AEMediaInfo;
import com.dordavia.model.bean.AEData;
import com.dordavia.ui.HighLightSeekBar;
import com.dordavia.ui.ShareDialog;
import com.dordavia.utils.DateTimeUtils;
import com.dordavia.utils.ModeDataUtils;
import com.dordavia.utils.PathUtils;
import com.dordavia.utils.SysAlertDialog;
import com.dordavia.utils.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiParamHelper;
import unnamed.Helpers;
import unnamed.MessageUtils;

import videomedia.photovideomaker.Utils.PhotoVideoMaker;
import videomedia.photovideomaker.Utils.RemoteConfigUtils;
import videomedia.photovideomaker.Utils.SFun;
import videomedia.photovideomaker.Utils.Utils;
import videomedia.photovideomaker.Utils.adsManager.MaxAdManager;
import videomedia.photovideomaker.Utils.util.AdRequestManager;

/**
 * Extends BaseActivity, which supplies the isRunning flag that gates the download failure toasts
 * below; onToast overrides its hook to show an auto-hiding dialog.
 */
public class AEDetailActivity extends BaseActivity {

    private ImageView darwermenu, report;
    /**
     * Each category tab pairs a clickable container in this row with an indicator view in the next
     * row. category_click makes exactly one indicator visible, the one for the chosen tab.
     */
    private LinearLayout trending, love, music, festival, hindi, greeting, cool;
    private View trendingv, lovev, musicv, festivalv, hindiv, greetingv, coolv;

    private RemoteConfigUtils configUtils;
    private LinearLayout adViewBanner;
    private ImageView thumb;
    private ImageView close;
    private RelativeLayout content;

    /**
     * banner_layout and content swap places. On every fifth list tap in This1 the preview area
     * hides and this layout shows until its close button is tapped.
     */
    private RelativeLayout banner_layout;
    private FrameLayout google_native_banner;
    private RelativeLayout relative_medium_ads;

    /**
     * Seek bar whose max is set to the prepared duration. onSeekTo keeps its progress and the
     * From1 label in step.
     */
    private HighLightSeekBar madness;
    public ImageView share;
    private ImageView mine1;
    private TextView tvAEMedia;
    /**
     * The track reload actually adds: mMusic when it is set, otherwise the template's own music.
     */
    private Music mBuildMusic = null;
    private Music mMusic;

    /**
     * Mix factor that reload applies to whichever music it picks.
     */
    private int mMusicFactor = 100;
    /**
     * Set for each export in onExport and dropped to null when that export ends.
     */
    private VirtualVideo exportVideo;
    /**
     * Output path of the current export. onExportEnd shares it on success or deletes it on
     * failure.
     */
    private String mStrSaveMp4FileName;
    /** The template whose export last succeeded on this screen; its status file may be shared as is. */
    private AETemplateInfo mStatusTemplate;
    private ExportConfiguration mExportConfig;
    private String mStrCustomWatermarkTempPath;

    /**
     * Editor behind the on-screen player. It is reset and refilled in initPlayerData each time a
     * template loads. reload and addBlend compare against it by identity to tell preview work from
     * export work.
     */
    private VirtualVideo previewVideo;
    private ArrayList pendingList;
    private VirtualVideoView player;
    private TextView From1, The1;
    private PreviewFrameLayout mPreviewFrame;

    private AEAdapter mAdapter;
    private RecyclerView recyclerView1;
    private LinearLayoutManager manager;

    private RelativeLayout btnPreview;
    private TextView downloadtxt;
    private RelativeLayout lindownload;
    /**
     * Non-null only while a template download is in flight. onPause checks it to decide whether to
     * cancel, and onResume checks it to decide whether to restart.
     */
    private DownLoadUtils downLoadUtils;
    private String emailPattern;
    private CircleProgressBar donut_progress;
    private TextView mTvTitle;

    private BelveZaInfo mBelveZaInfo;

    private MediaObject mediaObject;

    /**
     * Extra copies of the loaded template, one for each further batch of pictures. reload appends
     * them after the first fragment.
     */
    private List<BelveZaInfo> mAEList = new ArrayList<>();
    /**
     * One entry per EDIT layer across the template and its copies, appended in layer order by
     * initItemAE.
     */
    private List<AEMediaInfo> mList = new ArrayList<>();
    /**
     * The selected template. It starts as the list item and is replaced by the parsed copy from
     * initNextAETemp once its zip is on disk. The export, media selection and report paths all
     * read it.
     */
    private AETemplateInfo mAETemplateInfo;
    /**
     * Templates of the category on screen, backing the adapter.
     */
    private List<AETemplateInfo> mListArray = new ArrayList<>();

    public static List<AETemplateInfo> PArray = new ArrayList<>();

    /**
     * Default media of the selected template, split by type. onSelectedImp clears and refills both
     * lists before loadBelveZa consumes them.
     */
    public ArrayList<MediaObject> picList = new ArrayList<>();
    public ArrayList<MediaObject> videoList = new ArrayList<>();
    private SFun sfun;
    private ArrayList defaultMediaList;

    /**
     * Stays true for 500 ms after a tap on the player, so a quick second tap cannot toggle
     * playback straight back.
     */
    private boolean bInterceptRepeatClick = false;
    /**
     * Category sent with the list request. The tab handlers compare against it so a tap on the tab
     * already loaded does nothing.
     */
    private String cat_name = "All";

    /**
     * Set when onPause cancels a download. The cancel callback and onResume use it to tell that
     * cancel from any other.
     */
    private boolean bCancelByUser = false;
    /**
     * Counts list taps between banners in This1. When it is 4, the next tap shows the banner and
     * resets it to 0.
     */
    public int adClick = 0;

    /**
     * Drives the export progress dialog and decides what happens to the output file. Its fields
     * live as long as the activity, so the dialog is created on the first start and reused until
     * an end clears it.
     */
    private ExportListener mExportListener = new ExportListener() {
        private ShareDialog epdExport = null;
        private Dialog dialog = null;
        private boolean cancelExport = false;

        @Override
        public void onExportStart() {
            // Reset at each start, so a flag left from an earlier export cannot affect the new
            // one.
            cancelExport = false;
            // Only one progress dialog exists at a time. onExportEnd nulls it, so the next export
            // builds a fresh one.
            if (epdExport == null) {
                epdExport = SysAlertDialog.shareOneDialog(AEDetailActivity.this, getString(2131952169), true);
                setRequestedOrientation(1);
            }
            // Keeps the display on while exporting. onExportEnd clears the same flag whatever the
            // result.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        @Override
        public boolean onExporting(int progress, int max) {
            if (epdExport != null) {
                epdExport.setProgress(progress);
                epdExport.setMax(max);
            }
            // Returns the negation of cancelExport, so the value stays true while that flag is
            // false.
            return !cancelExport;
        }

        @Override
        public void onExportEnd(int result, int extra, String info) {
            // Drops the editor of the finished export; onExport creates a new one each time.
            if (exportVideo != null) {
                exportVideo = null;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (!isFinishing()) {
                if (epdExport != null) {
                    epdExport.dismiss();
                    epdExport = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog.cancel();
                    dialog = null;
                }
            }
            // Results at or above RESULT_SUCCESS count as success. The template is recorded in
            // mStatusTemplate so the share button can reuse this file for it without exporting
            // again.
            if (result >= BaseVirtual.RESULT_SUCCESS) {
                mStatusTemplate = mAETemplateInfo;
                ShareFile(getApplicationContext(), mStrSaveMp4FileName);
            } else {
                // A failed or cancelled export leaves no file behind. A cancel shows no message.
                // Codes -401 and -281 each get their own message, and any other failure gets the
                // generic one.
                new File(mStrSaveMp4FileName).delete();
                if (result != BaseVirtual.WHAT_EXPORT_CANCEL) {
                    if (result == -401) {
                        onToast(getString(2131952166));
                    } else {
                        String message = getString(2131952165);
                        if (result == -281) {
                            message = getString(2131952167);
                        }
                        onToast(message);
                    }
                }
            }
        }
    };

    /**
     * Runs before onCreate, so every resource this activity loads already uses the chosen
     * language.
     */
    @Override
    public void attachBaseContext(Context context) {
        Context context2 = updateBaseContextLocale(context);
        super.attachBaseContext(context2);
    }

    /**
     * Reads the language code from the private preferences file, using "en" when none is stored.
     * It makes that code the JVM default locale and returns a context configured with it. For
     * example, a stored "hi" becomes new Locale("hi").
     */
    private Context updateBaseContextLocale(Context context) {

        String language = context.getSharedPreferences("modeoneuvs", Context.MODE_PRIVATE)
                .getString("language", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        return updateResourcesLocale(context, locale);
    }

    /**
     * Sets the locale on the configuration and returns the new context from
     * createConfigurationContext, not the one passed in.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Changes the existing Resources configuration in place and returns the same context it was
     * given, unlike updateResourcesLocale.
     */
    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, displayMetrics);
        return context;
    }

    public AEDetailActivity() {
    }

    /**
     * Views and listeners are set up before the first list fetch, because This1 uses the player,
     * thumb and list views that initView assigns.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558430);
        // sfun is used by the interstitial callback to store the time the last ad closed.
        this.sfun = new SFun(getApplicationContext());
        RelativeLayout relativeLayout = findViewById(2131362658);
        // The preview editor is created once here and then reset, not replaced, for each template
        // in initPlayerData.
        this.previewVideo = new VirtualVideo();
        pendingList = new ArrayList<>();
        // configUtils supplies the interval check that non-premium users pass before media
        // selection.
        this.configUtils = new RemoteConfigUtils();
        initView();
        This1();
    }

    /**
     * Loads the default category on a pool thread, then posts two runnables to the UI thread in
     * order. The first fills the list and selects its first template. The second sets a fresh
     * adapter and attaches the click handler that inserts the banner.
     */
    private void This1() {
        recyclerView1.setVisibility(View.VISIBLE);
        // Both lists are replaced, not cleared, before the fetch runs.
        listDataFinal = new ArrayList<>();
        mList = new ArrayList<>();
        ThreadPoolUtils.execute(new Runnable() {
            private JSONObject obj;

            @Override
            public void run() {
                // A blocking request on the pool thread. An empty reply skips everything below,
                // including both UI updates.
                String json = ModeDataUtils.getModeDatastatusCat(Utils.dataApiUrl, "status", "All");
                if (!TextUtils.isEmpty(json)) {
                    // If the reply is not valid JSON, obj keeps its previous value, which is null
                    // on the first run. String.valueOf then gives "null", Gson returns null for
                    // it, and the null check below leaves the list empty.
                    try {
                        obj = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jsonString = String.valueOf(obj);
                    if (!TextUtils.isEmpty(jsonString)) {
                        AEData dialogFragmentCate = new Gson().fromJson(jsonString, AEData.class);
                        if (dialogFragmentCate == null || dialogFragmentCate.getData() == null) {
                        } else {
                            int ss = dialogFragmentCate.getData().size();
                            // Each entry becomes a list-level AETemplateInfo holding the zip URL,
                            // cover, name, update time, cover aspect, and the counts of pictures,
                            // texts and videos it needs.
                            for (int i = 0; i < ss; i++) {
                                AEData.DataBean data1 = (AEData.DataBean) dialogFragmentCate.getData().get(i);
                                AETemplateInfo info = new AETemplateInfo();
                                info.setUrl(data1.getFile());
                                info.setIconPath(data1.getCover());
                                info.setName(data1.getName());
                                info.setUpdatetime(Long.toString(data1.getUpdatetime()));
                                // The cover aspect is width over height in float, so 1080 by 1920
                                // gives 0.5625.
                                info.setCoverAsp((float) data1.getWidth() / (float) data1.getHeight(), data1.getWidth(), data1.getHeight());
                                info.setVideoUrl(data1.getVideo());
                                info.setMediaNum(data1.getPicture_need(), data1.getText_need(), data1.getVideo_need());

                                mListArray.add(info);
                                listDataFinal.add(info);
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Playback stops before the preview switches to another template.
                            player.pause();
                            mAdapter = new AEAdapter(AEDetailActivity.this, mListArray);
                            recyclerView1.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            // Selection reads item 0, so nothing is selected when the category
                            // returned no entries.
                            if (mListArray.isEmpty()) {
                                return;
                            }
                            // The first template is selected automatically. Its cover shows over
                            // the player until playback is prepared.
                            mAETemplateInfo = mAdapter.getItem(0);
                            thumb.setVisibility(View.VISIBLE);
                            donut_progress.setProgress(0);
                            mPreviewFrame.setAspectRatio(mAETemplateInfo.getCoverAsp());
                            player.setPreviewAspectRatio(mAETemplateInfo.getCoverAsp());
                            ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                            ImageRequest.Builder builderSync = new ImageRequest.Builder(getApplicationContext());
                            builderSync.data(mAETemplateInfo.getIconPath());
                            builderSync.target(thumb);
                            imageLoader.enqueue(builderSync.build());
                            // A zip already cached at the template's path is parsed now. Otherwise
                            // the download panel shows, and the preview button stays disabled
                            // until onSelectedImp's download finishes.
                            String AEpath = getAEFilePath(mAETemplateInfo);
                            if (FileUtils.isExist(AEpath)) {
                                mAETemplateInfo = initNextAETemp(AEpath);
                            } else {
                                downloadtxt.setVisibility(View.GONE);
                                lindownload.setVisibility(View.VISIBLE);
                                btnPreview.setEnabled(false);
                            }
                            // initNextAETemp returns null on a parse error, and then nothing is
                            // loaded.
                            if (mAETemplateInfo != null) {
                                onSelectedImp(mAETemplateInfo);
                            }
                        }
                    });

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter = new AEAdapter(AEDetailActivity.this, mListArray);
                            recyclerView1.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            // Every fifth tap shows the banner layout and defers the selection to
                            // its close button. All other taps select at once.
                            mAdapter.setOnItemClickListener(new AEAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    // adClick goes from 0 to 4 over the first four taps, so the
                                    // fifth tap lands here and resets it. Taps six to nine count
                                    // up again.
                                    if (adClick == 4) {

                                        adClick = 0;
                                        player.pause();
                                        content.setVisibility(View.GONE);
                                        btnPreview.setVisibility(View.GONE);
                                        banner_layout.setVisibility(View.VISIBLE);
                                        if (Utils.showAds) {
                                        } else {
                                        }

                                        // The close handler captures this tap's position and, once
                                        // the banner is dismissed, runs the same selection steps
                                        // as the branch below.
                                        close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                content.setVisibility(View.VISIBLE);
                                                btnPreview.setVisibility(View.VISIBLE);
                                                banner_layout.setVisibility(View.GONE);
                                                // thumb turns GONE in onPlayerPrepared, and also
                                                // when onSelectedImp finds the data already parsed.
                                                // While it is visible, a new selection is refused
                                                // with a toast.
                                                if (thumb.getVisibility() == View.GONE) {
                                                    player.pause();
                                                    mAETemplateInfo = mAdapter.getItem(position);
                                                    thumb.setVisibility(View.VISIBLE);
                                                    donut_progress.setProgress(0);
                                                    mPreviewFrame.setAspectRatio(mAETemplateInfo.getCoverAsp());
                                                    player.setPreviewAspectRatio(mAETemplateInfo.getCoverAsp());
                                                    ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                                                    ImageRequest.Builder builderSync = new ImageRequest.Builder(getApplicationContext());
                                                    builderSync.data(mAETemplateInfo.getIconPath());
                                                    builderSync.target(thumb);
                                                    imageLoader.enqueue(builderSync.build());
                                                    String AEpath = getAEFilePath(mAETemplateInfo);
                                                    if (FileUtils.isExist(AEpath)) {
                                                        mAETemplateInfo = initNextAETemp(AEpath);
                                                    } else {
                                                        downloadtxt.setVisibility(View.GONE);
                                                        lindownload.setVisibility(View.VISIBLE);
                                                        btnPreview.setEnabled(false);
                                                    }
                                                    if (mAETemplateInfo != null) {
                                                        onSelectedImp(mAETemplateInfo);
                                                    }
                                                } else {
                                                    Toast.makeText(AEDetailActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    } else {

                                        // Ordinary tap: count it, keep the preview visible and
                                        // select right away.
                                        adClick = adClick + 1;

                                        content.setVisibility(View.VISIBLE);
                                        btnPreview.setVisibility(View.VISIBLE);
                                        banner_layout.setVisibility(View.GONE);

                                        if (thumb.getVisibility() == View.GONE) {
                                            player.pause();
                                            mAETemplateInfo = mAdapter.getItem(position);
                                            thumb.setVisibility(View.VISIBLE);
                                            donut_progress.setProgress(0);
                                            mPreviewFrame.setAspectRatio(mAETemplateInfo.getCoverAsp());
                                            player.setPreviewAspectRatio(mAETemplateInfo.getCoverAsp());
                                            ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                                            ImageRequest.Builder builderSync = new ImageRequest.Builder(getApplicationContext());
                                            builderSync.data(mAETemplateInfo.getIconPath());
                                            builderSync.target(thumb);
                                            imageLoader.enqueue(builderSync.build());
                                            String AEpath = getAEFilePath(mAETemplateInfo);
                                            if (FileUtils.isExist(AEpath)) {
                                                mAETemplateInfo = initNextAETemp(AEpath);
                                            } else {
                                                downloadtxt.setVisibility(View.GONE);
                                                lindownload.setVisibility(View.VISIBLE);
                                                btnPreview.setEnabled(false);
                                            }
                                            if (mAETemplateInfo != null) {
                                                onSelectedImp(mAETemplateInfo);
                                            }
                                        } else {
                                            Toast.makeText(AEDetailActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the media scanner to index the file so its content URI can go into a send intent. The
     * chooser starts only from the scan-completed callback, with the video as the stream and a
     * fixed text.
     */
    public void ShareFile(Context context, final String file) {
        MediaScannerConnection.scanFile(context, new String[]{file}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra("android.intent.extra.TEXT", "Download Video Maker Application :  http://video-maker.example/download");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                shareIntent.addFlags(524288);
                startActivity(Intent.createChooser(shareIntent, ""));
            }
        });
    }

    /**
     * Cache path for a template zip: the AE directory plus the MD5 of the zip URL and the update
     * time. With an update time of 42, the name is that hash followed by "42.zip". A new update
     * time therefore yields a new file name, and the older zip is not picked up.
     */
    public static String getAEFilePath(AETemplateInfo AETemplateInfo) {
        return PathUtils.getRdAEPath() + "/" + MD5.getMD5(AETemplateInfo.getUrl()) + AETemplateInfo.getUpdatetime() + ".zip";
    }

    /**
     * Installs the preview callbacks. onSelectedImp calls it before loadBelveZa, so when the built
     * player is prepared, it reports here.
     */
    private void initPlayerListener(VirtualVideoView player) {

        player.setOnPlaybackListener(new PlayerControl.PlayerListener() {
            @Override
            public void onPlayerCompletion() {
                // On completion the preview rewinds and restarts, so it loops.
                player.seekTo(0);
                onSeekTo(0);
                player.start();
            }

            @Override
            public void onPlayerPrepared() {
                // The player's duration goes through s2ms. The result becomes the seek bar max,
                // the stored editing duration and the total-time label, so every later progress
                // value uses the same units.
                int duration = com.dordavia.utils.Utils.s2ms(player.getDuration());
                TempVideoParams.getInstance().setEditingVideoDuration(duration);
                madness.setMax(duration);
                The1.setText(getFormatTime(duration));
                onSeekTo(0);
                // Closes the loading dialog that initPlayerData opened.
                SysAlertDialog.cancelLoadingDialog();
                // The cover is hidden half a second after preparation. thumb turning GONE is also
                // what allows the next template selection.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        thumb.setVisibility(View.GONE);
                    }
                }, 500);
            }

            @Override
            public void onGetCurrentPosition(float value) {
                // Position updates arrive in the player's units and are converted with s2ms before
                // they update the bar and label.
                onSeekTo(com.dordavia.utils.Utils.s2ms(value));
            }

            @Override
            public boolean onPlayerError(int what, int extra) {
                // On error the UI resets to zero and false is returned to the player.
                onSeekTo(0);
                return false;
            }
        });
        // Every info event is reported as handled.
        player.setOnInfoListener(new PlayerControl.OnInfoListener() {
            @Override
            public boolean onInfo(int what, int extra, Object obj) {
                return true;
            }
        });
    }

    /**
     * Updates only the label and the bar, without moving the player; seekTo moves both.
     */
    private void onSeekTo(int value) {
        From1.setText(getFormatTime(value));
        madness.setProgress(value);
    }

    /**
     * Converts the bar value back with ms2s for the player, the reverse of the conversion in
     * onPlayerPrepared.
     */
    private void seekTo(int value) {
        player.seekTo(com.dordavia.utils.Utils.ms2s(value));
        onSeekTo(value);
    }

    private String getFormatTime(int time) {
        return DateTimeUtils.stringForMillisecondTime(time, true, true);
    }

    /**
     * Binds all views, reads the export configuration, sets the starting state with preview
     * disabled and wires the listeners. It runs before any template is selected, so the listeners
     * read mAETemplateInfo only when clicked.
     */
    private void initView() {
        darwermenu = findViewById(2131362391);
        report = findViewById(2131363685);
        trending = findViewById(2131364112);
        love = findViewById(2131363023);
        music = findViewById(2131363308);
        festival = findViewById(2131362574);
        hindi = findViewById(2131362697);
        greeting = findViewById(2131362663);
        cool = findViewById(2131362363);

        trendingv = findViewById(2131364113);
        lovev = findViewById(2131363024);
        musicv = findViewById(2131363318);
        festivalv = findViewById(2131362575);
        hindiv = findViewById(2131362698);
        greetingv = findViewById(2131362664);
        coolv = findViewById(2131362364);

        content = findViewById(R.id.content);
        banner_layout = findViewById(2131362067);
        relative_medium_ads = findViewById(2131363658);
        close = findViewById(2131362312);

        tvAEMedia = findViewById(2131361937);
        share = findViewById(2131363841);
        recyclerView1 = findViewById(2131363627);
        manager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView1.setLayoutManager(manager);

        // Export options such as the save directory and watermark settings are read from the SDK
        // service once and reused by every export.
        mExportConfig = SdkEntry.getSdkService().getExportConfig();

        mPreviewFrame = findViewById(2131363476);
        PreviewFrameLayout previewFrameLayout = findViewById(2131362357);
        player = findViewById(2131363464);
        From1 = findViewById(2131364151);
        The1 = findViewById(2131364203);
        mine1 = findViewById(2131362888);
        donut_progress = findViewById(2131362427);
        donut_progress.setVisibility(View.VISIBLE);
        downloadtxt = findViewById(2131362434);
        thumb = findViewById(2131364069);
        btnPreview = findViewById(2131362120);
        lindownload = findViewById(2131362938);
        tvAEMedia.setText(2131952840);
        // Starting state: download panel hidden, play icon hidden, and the preview button disabled
        // until a template's data is ready.
        downloadtxt.setVisibility(View.GONE);
        lindownload.setVisibility(View.GONE);
        mine1.setVisibility(View.GONE);
        btnPreview.setEnabled(false);
        content.setVisibility(View.VISIBLE);
        btnPreview.setVisibility(View.VISIBLE);
        banner_layout.setVisibility(View.GONE);

        darwermenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), LyricalSetting.class));
            }
        });
        // A status file in DCIM that this screen exported for the current template is shared as
        // is. Otherwise an export runs, which then shares on success.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StatusFileNameForDCIM also recreates the status folder and removes its .nomedia
                // marker on every call.
                String hello = StatusFileNameForDCIM();
                if (!Helpers.fileExists(hello) || mStatusTemplate != mAETemplateInfo) {
                    onExport();
                } else {
                    ShareFile(getApplicationContext(), hello);
                }
            }
        });
        // Pauses playback, then opens media selection sized by the template's picture and video
        // counts. Premium users go straight there; others may first meet the interval check. The
        // result comes back to onActivityResult with REQUEST_FOR_SELECT_MEDIA.
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (player.isPlaying()) {
                        pause();
                    }
                } catch (Exception e) {
                }

                // The repeat flag is evaluated, but selection always opens without repeat
                if (Utils.isPremium) {
                    try {
                        SelectMediaActivity.onAEMedia(AEDetailActivity.this,
                                mAETemplateInfo.getPicNum(), mAETemplateInfo.getVideoNum(), REQUEST_FOR_SELECT_MEDIA, isEnableRepeat() && false);
                    } catch (Exception e) {
                    }
                } else {
                    if (Utils.isFirstLaunch) {
                        // When the remote interval has elapsed, a rotating loading dialog shows
                        // before selection opens.
                        if (configUtils.isIntervalReached()) {

                            final Dialog dialog = new Dialog(AEDetailActivity.this);
                            dialog.setContentView(LayoutInflater.from(AEDetailActivity.this).inflate(2131558477, null));
                            dialog.setCancelable(false);
                            final ImageView animationView = dialog.findViewById(2131362004);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Animation myRotation = AnimationUtils.loadAnimation(AEDetailActivity.this, 2130772048);
                                    myRotation.setInterpolator(new LinearInterpolator());
                                    animationView.startAnimation(myRotation);
                                }
                            });

                            dialog.show();
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                            // Every path that ends this callback opens selection. closed also
                            // stores the current time through sfun.
                            Utils.InterAdListener interstitialCallback = new Utils.InterAdListener() {
                                @Override
                                public void closed() {
                                    // Seconds since the epoch, cast to int for saveTime; for
                                    // example, 1,000,000 ms becomes 1,000.
                                    long currentTimestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                    sfun.saveTime((int) currentTimestamp);

                                    try {
                                        SelectMediaActivity.onAEMedia(AEDetailActivity.this,
                                                mAETemplateInfo.getPicNum(), mAETemplateInfo.getVideoNum(), REQUEST_FOR_SELECT_MEDIA, isEnableRepeat() && false);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void loaded() {
                                    dialog.dismiss();
                                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                        if (Utils.showAds) {
                                        } else {

                                        }
                                    }
                                }

                                @Override
                                public void failed() {
                                    if (Utils.showAds) {

                                    } else {

                                    }
                                    dialog.dismiss();

                                    try {
                                        SelectMediaActivity.onAEMedia(AEDetailActivity.this,
                                                mAETemplateInfo.getPicNum(), mAETemplateInfo.getVideoNum(), REQUEST_FOR_SELECT_MEDIA, isEnableRepeat() && false);
                                    } catch (Exception e) {
                                    }
                                }

                                public void showed() {

                                }
                            };
                            // loaded dismisses the dialog, then closed saves the time and opens
                            // selection, in that order.
                            interstitialCallback.loaded();
                            interstitialCallback.closed();

                        } else {
                            try {
                                SelectMediaActivity.onAEMedia(AEDetailActivity.this,
                                        mAETemplateInfo.getPicNum(), mAETemplateInfo.getVideoNum(), REQUEST_FOR_SELECT_MEDIA, isEnableRepeat() && false);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        try {
                            SelectMediaActivity.onAEMedia(AEDetailActivity.this,
                                    mAETemplateInfo.getPicNum(), mAETemplateInfo.getVideoNum(), REQUEST_FOR_SELECT_MEDIA, isEnableRepeat() && false);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        madness = findViewById(2131363785);
        // A user drag seeks the player directly. Progress set from code by onSeekTo arrives with
        // fromUser false and is ignored, so it cannot feed back into the player.
        madness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            private boolean thing = false;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Records whether playback was running when the drag began and pauses it, so
                // onStopTrackingTouch resumes only what this drag paused.
                if (this.thing = player.isPlaying()) {
                    this.thing = true;
                    player.pause();
                }
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                if (this.thing) {
                    player.start();
                }
            }
        });

        // Toggles playback on tap. Further taps within 500 ms are ignored.
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bInterceptRepeatClick) {
                    bInterceptRepeatClick = true;
                    player.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bInterceptRepeatClick = false;
                        }
                    }, 500);

                    if (player.isPlaying()) {
                        pause();
                    } else {
                        start();
                    }
                }
            }
        });

        // Trending starts as the marked tab, matching the All category that This1 loads.
        trendingv.setVisibility(View.VISIBLE);
        lovev.setVisibility(View.GONE);
        musicv.setVisibility(View.GONE);
        festivalv.setVisibility(View.GONE);
        hindiv.setVisibility(View.GONE);
        greetingv.setVisibility(View.GONE);
        coolv.setVisibility(View.GONE);

        // Wires the category tabs; each one reloads the list through the async task.
        category_click();

        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportClick();
            }
        });

    }

    /**
     * Starts playback, switches the overlay icon's image and fades the icon out.
     */
    private void start() {
        player.start();
        mine1.setImageResource(2131231100);
        ViewUtils.fadeOut(this, mine1);
    }

    /**
     * clearAnimation stops a fade started by start that may still be running, so the icon stays
     * visible with the other image.
     */
    private void pause() {
        player.pause();
        mine1.clearAnimation();
        mine1.setImageResource(2131231103);
        mine1.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the preview from an empty state. Editor and player are reset, the aspect settings
     * are cleared, and the loading dialog shows until onPlayerPrepared closes it. reload then adds
     * the template, and build hands it to the player. start runs only when build succeeds.
     */
    private void initPlayerData() {
        previewVideo.reset();
        player.reset();
        player.setAspectRatioFitMode(AspectRatioFitMode.IGNORE_ASPECTRATIO);
        player.setPreviewAspectRatio(0f);
        SysAlertDialog.showLoadingDialog(this, 2131952409);
        reload(previewVideo);
        try {
            previewVideo.build(player);
            start();
        } catch (InvalidStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a second editor from the same template content as the preview, adds a watermark when
     * Utils.showAds is set, and exports to the status path with mExportListener.
     */
    private void onExport() {
        if (player.isPlaying()) {
            pause();
        }
        exportVideo = new VirtualVideo();
        reload(exportVideo);
        if (Utils.showAds) {
            // A text watermark is drawn to a temporary PNG in the save directory. It takes
            // precedence over an image watermark.
            if (mExportConfig.enableTextWatermark) {
                mStrCustomWatermarkTempPath = PathUtils.getTempFileNameForSdcard(mExportConfig.saveDir, "png");
                TextWatermarkBuilder textWatermarkBuilder = new TextWatermarkBuilder(this, mStrCustomWatermarkTempPath);
                textWatermarkBuilder.setWatermarkContent(mExportConfig.textWatermarkContent);
                textWatermarkBuilder.setTextSize(mExportConfig.textWatermarkSize);
                textWatermarkBuilder.setTextColor(mExportConfig.textWatermarkColor);
                textWatermarkBuilder.setShowRect(mExportConfig.watermarkShowRectF);
                textWatermarkBuilder.setTextShadowColor(mExportConfig.textWatermarkShadowColor);
                exportVideo.setWatermark(textWatermarkBuilder);
            } else if (FileUtils.isExist(this, mExportConfig.watermarkPath)) {
                Watermark watermark = new Watermark(mExportConfig.watermarkPath);
                if (mExportConfig.watermarkShowRectF != null) {
                    watermark.setShowRect(mExportConfig.watermarkShowRectF);
                    watermark.setUseLayoutRect(false);
                }
                // Orientation comes from the player's video size. The float cast makes this real
                // division, so 1280 by 720 gives about 1.78 and 720 by 1280 gives 0.5625.
                if ((float) player.getVideoWidth() / player.getVideoHeight() > 1.0f) {
                    // Landscape output prefers the landscape layout rect
                    if (mExportConfig.watermarkLandLayoutRectF != null) {
                        watermark.setShowRect(mExportConfig.watermarkLandLayoutRectF);
                        watermark.setUseLayoutRect(true);
                    } else if (mExportConfig.watermarkPortLayoutRectF != null) {
                        watermark.setShowRect(mExportConfig.watermarkPortLayoutRectF);
                        watermark.setUseLayoutRect(true);
                    }
                } else {
                    // Portrait output, and a ratio of exactly 1.0, lands here. It prefers the
                    // portrait rect and falls back to the landscape one.
                    if (mExportConfig.watermarkPortLayoutRectF != null) {
                        watermark.setShowRect(mExportConfig.watermarkPortLayoutRectF);
                        watermark.setUseLayoutRect(true);
                    } else if (mExportConfig.watermarkLandLayoutRectF != null) {
                        watermark.setShowRect(mExportConfig.watermarkLandLayoutRectF);
                        watermark.setUseLayoutRect(true);
                    }
                }
                watermark.setShowMode(mExportConfig.watermarkShowMode);
                exportVideo.setWatermark(watermark);
            }
        }
        // The key frame time is fixed at 2. The output aspect ratio is set only when BelveZa data
        // is loaded, as its width over height.
        VideoConfig videoConfig = new VideoConfig();
        videoConfig.setKeyFrameTime(2);
        if (mAETemplateInfo != null && mAETemplateInfo.getBelveZaInfo() != null) {
            videoConfig.setAspectRatio(712,
                    (float) mAETemplateInfo.getBelveZaInfo().getWidth() / mAETemplateInfo.getBelveZaInfo().getHeight());
        }
        // The path chosen here is kept in mStrSaveMp4FileName so the end callback can share or
        // delete it.
        mStrSaveMp4FileName = VideoStatusFilePath(mExportConfig.saveDir);
        exportVideo.export(this, mStrSaveMp4FileName, videoConfig, mExportListener);
    }

    /**
     * Assembles one line for each required input kind (texts, pictures, videos), skipping counts
     * of zero. Each line is a formatted resource string followed by a space and a newline.
     */
    @SuppressLint("StringFormatInvalid")
    private void initInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        if (mAETemplateInfo.getTextNum() > 0) {
            stringBuffer.append(ApiParamHelper.stringBuilderOf("")
                    .append(getString(2131951727, mAETemplateInfo.getTextNum()))
                    .append(" \n").toString());
        }
        if (mAETemplateInfo.getPicNum() > 0) {
            stringBuffer.append(ApiParamHelper.stringBuilderOf("")
                    .append(getString(2131951722, mAETemplateInfo.getPicNum()))
                    .append(" \n").toString());
        }
        if (mAETemplateInfo.getVideoNum() > 0) {
            stringBuffer.append(ApiParamHelper.stringBuilderOf("")
                    .append(getString(2131951728, mAETemplateInfo.getVideoNum()))
                    .append(" \n").toString());
        }

    }

    /**
     * Shows a native ad in the given layout. It reuses the ad cached in Utils.nativeAd when there
     * is one, instead of loading another. A click or a load failure clears the cache, so the next
     * call loads a new ad.
     */
    private void loadNativeAds(Activity activity, RelativeLayout frameLayout) {

        frameLayout.removeAllViews();
        if (Utils.nativeAd == null) {
            AdLoader adLoader = new AdLoader.Builder(activity, Utils.bannerAdUnitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            Utils.nativeAd = unifiedNativeAd;

                            View innerView = getLayoutInflater().inflate(2131558877, null);
                            NativeAdView unifiedNativeAdView = innerView.findViewById(2131361927);
                            populateUnifiedNativeAdView(Utils.nativeAd, unifiedNativeAdView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(innerView);

                        }
                    }).withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            Utils.nativeAd = null;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Utils.nativeAd = null;
                        }
                    }).build();

            adLoader.loadAd(AdRequestManager.INSTANCE.createAdRequest(this));
        } else {
            View innerView = getLayoutInflater().inflate(2131558877, null);
            NativeAdView unifiedNativeAdView = innerView.findViewById(2131361927);
            populateUnifiedNativeAdView(Utils.nativeAd, unifiedNativeAdView);
            frameLayout.removeAllViews();
            frameLayout.addView(innerView);

        }

    }

    /**
     * Maps the ad's assets onto the views of the inflated layout. When the optional icon is absent
     * it is hidden with GONE; absent price and store use INVISIBLE and keep their space.
     * setNativeAd comes last, after every asset view is registered.
     */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(2131361920);
        adView.setMediaView(mediaView);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaView.setMediaContent(nativeAd.getMediaContent());
        adView.setHeadlineView(adView.findViewById(2131361919));
        adView.setBodyView(adView.findViewById(2131361911));
        adView.setCallToActionView(adView.findViewById(2131361912));
        adView.setIconView(adView.findViewById(2131361910));
        adView.setPriceView(adView.findViewById(2131361924));
        adView.setStoreView(adView.findViewById(2131361926));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * The two request codes form a chain: media selection returns to onActivityResult, which opens
     * the preview, and the preview's result is passed on to this activity's caller.
     */
    private static final int REQUEST_FOR_PREVIEW_CODE = 600;
    private static final int REQUEST_FOR_SELECT_MEDIA = 601;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_PREVIEW_CODE: //预览界面返回
                if (resultCode == RESULT_OK) {
                    // The edited path is copied into this activity's own result and the activity
                    // finishes, so the caller receives the edit directly.
                    String editPath = data.getStringExtra("edit_result");
                    Intent intent = new Intent();
                    intent.putExtra("edit_result", editPath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case REQUEST_FOR_SELECT_MEDIA:
                if (resultCode == RESULT_OK) { //替换素材成功
                    // The chosen media list goes to the preview together with the selected
                    // template.
                    ArrayList resultList = data.getParcelableArrayListExtra("extra_media_list");

                    AEPreviewActivity.gotoAEPreview(this, mAETemplateInfo, resultList,
                            true, REQUEST_FOR_PREVIEW_CODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back never closes directly: it pauses playback and asks first. The positive button only
     * dismisses; the negative one clears the template and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (player.isPlaying()) {
                pause();
            }
        } catch (Exception e) {

        }

        // Any exception while building the dialog is swallowed; in that case back only pauses
        // playback.
        try {
            final Dialog dialog = new Dialog(AEDetailActivity.this, 2132017505);
            dialog.setCancelable(false);
            dialog.setContentView(2131558929);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView title = dialog.findViewById(2131364177);
            ExtButton negativeBT = dialog.findViewById(2131362119);
            ExtButton positiveBT = dialog.findViewById(2131362118);
            RelativeLayout frameLayout = dialog.findViewById(2131363658);
            if (Utils.showAds) {

            } else {

            }

            try {
                title.setText(getResources().getString(2131952721));
            } catch (Exception e) {
            }

            try {
                negativeBT.setText(getResources().getString(2131952872));
            } catch (Exception e) {

            }
            try {
                positiveBT.setText(getResources().getString(2131951924));
            } catch (Exception e) {

            }
            try {
                dialog.show();
            } catch (Exception e) {

            }
            positiveBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                }
            });

            negativeBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAETemplateInfo = null;
                    AEDetailActivity.this.finish();
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {

                    }
                    try {
                        if (player.isPlaying()) {
                            pause();
                        }
                    } catch (Exception e) {

                    }
                    loadSlidejoyAds();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Ends the activity with finish and does nothing else.
     */
    private void loadSlidejoyAds() {
        finish();
    }

    /**
     * Restarts the download that onPause cancelled. This happens only when no other download has
     * started since and the selected template still has no parsed data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bCancelByUser && downLoadUtils == null && mAETemplateInfo != null && TextUtils.isEmpty(mAETemplateInfo.getDataPath())) {
            onSelectedImp(mAETemplateInfo);
        }
    }

    /**
     * The banner ad view held statically by MaxAdManager is destroyed with the activity. Errors
     * are ignored so that super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (MaxAdManager.adView != null) {
                MaxAdManager.adView.destroy();
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * Shows the message in a dialog that hides itself, instead of a Toast.
     */
    @Override
    public void onToast(String toastInfo) {
        SysAlertDialog.showAutoHideDialog(this, null, toastInfo, 0);
    }

    /**
     * Loads a template into the preview. Without a data path it downloads the zip and continues in
     * Finished; with one it shows the controls and continues at once. Either way the default media
     * is split into pictures and videos and handed to loadBelveZa. A template needing no pictures
     * or videos instead goes straight to the preview screen, and this activity finishes.
     */
    private void onSelectedImp(AETemplateInfo aead) {
        String AEpath;
        if (TextUtils.isEmpty(aead.getDataPath())) {
            // With no network, only the offline message shows and the download panel is left as it
            // is.
            if (CoreUtils.checkNetworkInfo(this) == 0) {
                onToast(getString(2131952677));
            } else {
                AEpath = getAEFilePath(aead);
                // The screen stays on while downloading. Finished always clears the flag; failure
                // and cancel clear it only in their error-message branch.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                bCancelByUser = false;

                // The download id passed is the URL's hashCode, so the same URL always gives the
                // same id.
                downLoadUtils = new DownLoadUtils(AEDetailActivity.this,
                        aead.getUrl().hashCode(), aead.getUrl(), AEpath);
                downLoadUtils.setInterval(1);
                downLoadUtils.setItemTime(100);
                donut_progress.setVisibility(View.VISIBLE);
                downLoadUtils.DownFile(new IDownListener() {
                    @Override
                    public void onProgress(long time, int progress) {
                        // Progress shows both on the ring and as a percentage label.
                        donut_progress.setProgress(progress);
                        downloadtxt.setText(progress + "%");
                    }

                    @Override
                    public void Finished(long time, String path) {
                        downloadtxt.setText("100");
                        donut_progress.setProgress(100);
                        donut_progress.setVisibility(View.GONE);
                        mine1.setVisibility(View.VISIBLE);
                        downloadtxt.setVisibility(View.GONE);
                        lindownload.setVisibility(View.GONE);
                        btnPreview.setEnabled(true);
                        mAdapter.notifyDataSetChanged();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        try {
                            // Clearing the field marks that no download is in flight, which
                            // onPause and onResume check.
                            downLoadUtils = null;
                        } catch (Exception e) {
                        }
                        // The zip is looked up again at the cache path computed from the template,
                        // not at the path argument.
                        File dataFile = new File(getAEFilePath(aead));

                        if (dataFile.exists()) {
                            // The zip is parsed again so mAETemplateInfo gains the data path that
                            // loadBelveZa reads.
                            mAETemplateInfo = initNextAETemp(dataFile.getAbsolutePath());
                            if (isRunning) {
                            }
                        }
                        // Default media comes from AETemplateInfo.mListDefaultMeida, read through
                        // the class rather than this template instance. Entries whose path
                        // MediaObject rejects are skipped.
                        defaultMediaList = new ArrayList();
                        if (mAETemplateInfo != null) {
                            for (int i = 0; i < AETemplateInfo.mListDefaultMeida.size(); i++) {

                                String l_path = AETemplateInfo.mListDefaultMeida.get(i).getPath();
                                try {
                                    mediaObject = new MediaObject(AEDetailActivity.this, l_path);
                                    defaultMediaList.add(mediaObject);
                                } catch (InvalidArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The playback listener is set before loadBelveZa builds the
                            // player, so the prepared callback reaches this activity.
                            initPlayerListener(player);

                            if (defaultMediaList != null) {
                                picList.clear();
                                videoList.clear();
                                int size = defaultMediaList.size();
                                MediaObject editMedia;
                                for (int i = 0; i < size; i++) {
                                    editMedia = (MediaObject) defaultMediaList.get(i);
                                    // Default media is sorted by type: videos go to videoList,
                                    // everything else to picList. Both are fields, emptied first so
                                    // that each template starts from its own media.
                                    if (editMedia.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                                        videoList.add(editMedia);
                                    } else {
                                        picList.add(editMedia);
                                    }
                                }
                            } else {
                                defaultMediaList = new ArrayList();
                            }

                            // A template with nothing to replace opens in the preview at once, and
                            // this activity finishes.
                            if (mAETemplateInfo.getPicNum() == 0 && mAETemplateInfo.getVideoNum() == 0) {
                                AEPreviewActivity.gotoAEPreview(AEDetailActivity.this, mAETemplateInfo,
                                        null, true, REQUEST_FOR_PREVIEW_CODE);
                                finish();
                            } else {
                                loadBelveZa(picList, videoList);
                            }
                        }
                    }

                    @Override
                    public void onFailed(long time, int code) {
                        downLoadUtils = null;
                        // Code -1 shows the same message as the offline check in onSelectedImp.
                        // Other codes show an error only while the screen is active and the
                        // failure did not follow onPause's cancel.
                        if (code == -1) {
                            onToast(getString(2131952677));
                        } else {
                            if (isRunning && !bCancelByUser) {
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                onToast(getString(2131952041));
                            }
                        }
                    }

                    @Override
                    public void Canceled(long time) {
                        downLoadUtils = null;
                        // An ordinary cancel on an active screen clears the keep-screen-on flag
                        // and reports an error.
                        if (isRunning && !bCancelByUser) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            onToast(getString(2131952041));
                        } else if (isRunning) {
                            // Back on the screen before the cancel of onPause landed.
                            onSelectedImp(aead);
                        }
                    }
                });
            }

        } else {
            // Data is already parsed: hide the cover and progress, enable preview, and continue
            // without a download.
            thumb.setVisibility(View.GONE);
            btnPreview.setEnabled(true);
            mine1.setVisibility(View.VISIBLE);
            donut_progress.setVisibility(View.GONE);
            downloadtxt.setVisibility(View.GONE);
            lindownload.setVisibility(View.GONE);
            if (aead.getPicNum() == 0 && aead.getVideoNum() == 0) {
                AEPreviewActivity.gotoAEPreview(AEDetailActivity.this, aead,
                        null, true, REQUEST_FOR_PREVIEW_CODE);
                finish();
            } else {
                // Same default-media split as the download path, starting from a fresh list.
                defaultMediaList = new ArrayList();
                for (int i = 0; i < AETemplateInfo.mListDefaultMeida.size(); i++) {
                    String l_path = AETemplateInfo.mListDefaultMeida.get(i).getPath();
                    try {
                        mediaObject = new MediaObject(AEDetailActivity.this, l_path);
                        defaultMediaList.add(mediaObject);
                    } catch (InvalidArgumentException e) {
                        e.printStackTrace();
                    }
                }
                // Registered before loadBelveZa builds the player, as in the download path.
                initPlayerListener(player);
                if (defaultMediaList != null) {
                    picList.clear();
                    videoList.clear();
                    int size = defaultMediaList.size();
                    MediaObject editMedia;
                    for (int i = 0; i < size; i++) {
                        editMedia = (MediaObject) defaultMediaList.get(i);
                        if (editMedia.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                            videoList.add(editMedia);
                        } else {
                            picList.add(editMedia);
                        }
                    }
                } else {
                    defaultMediaList = new ArrayList();
                }
                loadBelveZa(picList, videoList);
            }
        }
    }

    /**
     * True when the template needs no videos and no texts.
     */
    private boolean isEnableRepeat() {
        return mAETemplateInfo.getVideoNum() == 0 && mAETemplateInfo.getTextNum() == 0;
    }

    /**
     * Parses the data at mAETemplateInfo's data path asynchronously. It fills the first fragment's
     * layers from the start of both media lists, adds copies for extra pictures, then builds the
     * preview. A failed load still calls initPlayerData, and reload then adds content only if the
     * template already holds BelveZa data.
     */
    private void loadBelveZa(@NonNull final ArrayList<MediaObject> picList, @NonNull final ArrayList<MediaObject> videoList) {
        try {
            // Copies from an earlier template are dropped before the new load; mList is replaced
            // on success.
            mAEList.clear();
            BelveZaUtils.load(mAETemplateInfo.getDataPath(), new BelveZaUtils.BelveZaListener() {
                @Override
                public void onLoadComplete(BelveZaInfo belveZa) {
                    if (belveZa != null) {
                        mList = new ArrayList<>();
                        BelveZaInfo aeF;
                        mBelveZaInfo = belveZa;
                        // The loaded data is stored on the template, where reload and onExport
                        // read it.
                        mAETemplateInfo.setBelveZaInfo(false, belveZa);
                        int offset = 0, pos = 0;
                        int next = initItemAE(pos, offset, picList, videoList, belveZa);
                        // Records on the template the number of EDIT layers in the first fragment.
                        mAETemplateInfo.setEditLayerNum(next);
                        // Extra fragment copies needed to hold all selected pictures
                        int picNum = countPicLayers(belveZa);
                        // With picNum 0 the count is 0, which avoids a division by zero. With 3
                        // pictures and 3 picture layers, ceil(1.0) - 1 gives 0 copies. An empty
                        // picList gives -1, which the check below skips.
                        int size = picNum > 0 ? (int) Math.ceil((picList.size() + 0.0f) / picNum) - 1 : 0;
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                aeF = belveZa.copy();
                                // Copy i takes pictures starting at picNum * (i + 1). With 7
                                // pictures and 3 picture layers, ceil(7 / 3) - 1 = 2 copies start
                                // at pictures 3 and 6, and the last copy gets picture 6 plus two
                                // empty slots. The video index restarts at offset 0 in every copy,
                                // so each copy reuses videos from the first one on.
                                initItemAE(picNum * (i + 1), offset, picList, videoList, aeF);
                                mAEList.add(aeF);
                            }
                        }
                        // The preview is built only after all copies exist, because reload reads
                        // mAEList.
                        initPlayerData();
                    }
                }

                @Override
                public void onLoadFailed(int state, String error) {
                    initPlayerData();
                }
            });
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the EDIT layers that draw from the picture list.
     */
    private int countPicLayers(BelveZaInfo info) {
        // Counts layers named ReplaceablePic, and any other name not matched by the video and text
        // prefixes. These are exactly the layers the picture branches of initItemAE fill, so the
        // copy count in loadBelveZa matches how pictures are consumed.
        int count = 0;
        for (BelveZaInfo.LayerInfo layerInfo : info.getLayers()) {
            String name = layerInfo.getName();
            if (layerInfo.getLayerType() == BelveZaInfo.LayerType.EDIT
                    && !name.startsWith("ReplaceableVideoOrPic") && !name.startsWith("ReplaceableText")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Walks the layers in order and appends one AEMediaInfo per EDIT layer to mList. Pictures come
     * from arrayList starting at mediaOffset, and videos from videoList starting at textOffset. A
     * layer whose list has run out gets null media. Returns the number of EDIT layers. Example:
     * layers ReplaceablePic, ReplaceableText, ReplaceablePic with two pictures and mediaOffset 0
     * take pictures 0 and 1 plus one text entry.
     */
    private int initItemAE(int mediaOffset, int textOffset, ArrayList<MediaObject> arrayList, ArrayList<MediaObject> videoList, BelveZaInfo mBelveZaInfo111) {

        int num = 0;
        List<BelveZaInfo.LayerInfo> layerInfos = mBelveZaInfo111.getLayers();
        int layerSize = layerInfos.size();
        BelveZaInfo.LayerInfo layerInfo;
        for (int i = 0; i < layerSize; i++) {
            layerInfo = layerInfos.get(i);
            if (layerInfo.getLayerType() == BelveZaInfo.LayerType.EDIT) {
                num++;
                String name = layerInfo.getName();

                // Layer length is end time minus start time, so a layer from 1.5 to 4.0 lasts 2.5.
                float end = layerInfo.getEndTime() - layerInfo.getStartTime();

                // The prefixes are tested in this order. An EDIT layer matching none of the three
                // is treated as a picture layer.
                if (name.startsWith("ReplaceableVideoOrPic")) {

                    MediaObject video;
                    if (textOffset < videoList.size()) {
                        video = videoList.get(textOffset++);
                    } else {
                        video = null;
                    }
                    mList.add(new AEMediaInfo(AEMediaInfo.MediaType.VIDEO, layerInfo.getAspectRatio(), end, video));
                } else if (name.startsWith("ReplaceablePic")) {
                    MediaObject picture1;
                    if (mediaOffset < arrayList.size()) {
                        picture1 = arrayList.get(mediaOffset++);
                    } else {
                        picture1 = null;
                    }
                    mList.add(new AEMediaInfo(AEMediaInfo.MediaType.IMAGE, layerInfo.getAspectRatio(), end, picture1));
                } else if (name.startsWith("ReplaceableText")) {

                    // The text comes from the template's matching text layer and is passed through
                    // fixAEText with its font path before becoming a MediaObject. If that throws,
                    // the entry keeps null media but still carries the unprocessed text content.
                    AETextLayerInfo aeTextLayerInfo = mAETemplateInfo.getTargetAETextLayer(layerInfo.getName());
                    String text = aeTextLayerInfo.getTextContent();
                    text = AETextActivity.fixAEText(aeTextLayerInfo, text, aeTextLayerInfo
                            .getTtfPath());

                    MediaObject picture;
                    try {
                        picture = new MediaObject(this, text);
                    } catch (InvalidArgumentException e) {
                        picture = null;
                        e.printStackTrace();
                    }
                    AEMediaInfo textMediaInfo = new AEMediaInfo(aeTextLayerInfo, AEMediaInfo.MediaType.TEXT,
                            layerInfo.getAspectRatio(), end, picture);
                    textMediaInfo.setText(aeTextLayerInfo.getTextContent());
                    mList.add(textMediaInfo);
                } else {
                    MediaObject picture1;
                    if (mediaOffset < arrayList.size()) {
                        picture1 = arrayList.get(mediaOffset++);
                    } else {
                        picture1 = null;
                    }
                    mList.add(new AEMediaInfo(AEMediaInfo.MediaType.IMAGE, layerInfo.getAspectRatio(), layerInfo.getEndTime() - layerInfo.getStartTime(), picture1));
                }
            }
        }
        return num;
    }

    /**
     * Adds the current template to the given editor, for both preview and export. It adds the
     * music, then the first fragment, then each copy one fragment length after the previous one,
     * then background media and blend effects over the total length. With a fragment length of 10
     * and two copies, the copies start at 10 and 20, and 30 is passed on as the total.
     */
    private void reload(VirtualVideo videoEditor) {
        if (mAETemplateInfo != null && mAETemplateInfo.getBelveZaInfo() != null) {
            // Music set in mMusic takes precedence over the template's own, and either one gets
            // the mix factor.
            if (mMusic == null) {
                mBuildMusic = mAETemplateInfo.getMusic();
                if (mBuildMusic != null) {
                    mBuildMusic.setMixFactor(mMusicFactor);
                }
            } else {
                mMusic.setMixFactor(mMusicFactor);
                mBuildMusic = mMusic;
            }
            float old = 0;
            videoEditor.addBelveZa(mAETemplateInfo.getBelveZaInfo());
            float duration = mAETemplateInfo.getBelveZaInfo().getDuration();
            int size = mAEList.size();
            for (int i = 0; i < size; i++) {
                videoEditor.addBelveZa(mAEList.get(i), duration * (i + 1));
                old += duration;
            }
            addMusic(videoEditor, old + duration);
            addBlend(videoEditor, old + duration);
            // Only the preview sets its frame and player to the template's width over height.
            if (videoEditor == previewVideo) {
                float asp = (float) mAETemplateInfo.getBelveZaInfo().getWidth() / mAETemplateInfo.getBelveZaInfo().getHeight();
                mPreviewFrame.setAspectRatio(asp);
                player.setPreviewAspectRatio(asp);
            }
        }
    }

    /**
     * Adds the template's background media and blend effects.
     */
    private void addBlend(VirtualVideo videoEditor, float duration) {
        MediaObject blendMedia;
        for (BackgroundMedia media : mAETemplateInfo.getBackground()) {
            blendMedia = media.toMediaObject();
            if (blendMedia != null) {
                // Background media is stretched over 0 to the total length only when copies exist.
                // A single fragment keeps whatever range the media already has.
                if (mAEList.size() > 0) {
                    blendMedia.setTimelineRange(0f, duration);
                }
                videoEditor.addBackgroundMedia(blendMedia);
            }
        }
        for (BlendEffectObject blendEffect : mAETemplateInfo.getBlendEffectObject()) {
            videoEditor.addMVEffect(blendEffect);

            // Only for the preview, a blend effect whose media path differs makes the player set a
            // software decoder size; the export editor is left alone.
            if (blendEffect.isSameMediaPath() == false && videoEditor == previewVideo) {
                player.setSWDecoderSize(522240);
            }
        }
    }

    /**
     * Add music
     */
    private void addMusic(VirtualVideo videoEditor, float duration) {
        // The music is set to repeat before it is added. An InvalidArgumentException from these
        // calls is printed, and the editor continues without the music.
        if (mBuildMusic != null) {
            try {
                if (mBuildMusic != null) {
                    mBuildMusic.setEnableRepeat(true);
                    videoEditor.addMusic(mBuildMusic);
                }
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the folder if it does not exist, and an empty .nomedia marker in it, which stops the
     * media scanner from indexing the folder. A failure to create the marker is ignored.
     */
    public static void checkPath(File mFile) {
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        File mediaFile = new File(mFile, ".nomedia");
        if (!mediaFile.exists()) {
            try {
                mediaFile.createNewFile();
            } catch (IOException e) {

            }
        }
    }

    /**
     * Removes the marker so files in the folder can be indexed again.
     */
    private static void deleteNoMedia(File mFile) {
        File mediaFile = new File(mFile, ".nomedia");
        if (mediaFile.exists()) {
            mediaFile.delete();
        }
    }

    /**
     * Makes sure the folder and its marker exist, then returns the path, inside that folder, of
     * the name that MessageUtils.joinTwo builds from the prefix and suffix.
     */
    public static String getTempFileNameForSdcard(String dir, String prefix, String suffix) {
        File mFile = new File(dir);
        checkPath(mFile);
        File filePath = new File(mFile, MessageUtils.joinTwo(prefix, suffix));
        return filePath.toString();
    }

    /**
     * Path of the status video in a fixed subfolder of the public DCIM directory.
     * getTempFileNameForSdcard adds a .nomedia marker that is removed right afterwards, so the
     * folder ends up existing and visible to the media scanner.
     */
    private static String StatusFileNameForDCIM() {
        String statusDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "SlideJoy/status").getAbsolutePath();
        String fileName = getTempFileNameForSdcard(statusDir, Utils.statusFilePrefix, ".mp4");
        deleteNoMedia(new File(statusDir));
        return fileName;
    }

    /**
     * Export target: the configured save directory when one is set, where the .nomedia marker from
     * getTempFileNameForSdcard stays, otherwise the DCIM status path.
     */
    public static String VideoStatusFilePath(String saveDir) {
        String fileName;
        if (!TextUtils.isEmpty(saveDir)) {
            PathUtils.checkPath(new File(saveDir));
            fileName = getTempFileNameForSdcard(saveDir, Utils.statusFilePrefix, ".mp4");
        } else {
            fileName = StatusFileNameForDCIM();
        }
        return fileName;
    }

    /**
     * Parses a downloaded zip into a full template and copies the list-level fields from
     * mAETemplateInfo onto it, so callers must set mAETemplateInfo to the chosen list item first.
     * Returns null when mAETemplateInfo is null or when parsing throws JSONException or
     * IOException.
     */
    private AETemplateInfo initNextAETemp(String AEpath) {

        try {
            if (mAETemplateInfo != null) {
                AETemplateInfo info = AETemplateUtils.parseAE(AEpath);
                info.setName(mAETemplateInfo.getName());
                info.setIconPath(mAETemplateInfo.getIconPath());
                info.setZipFile(AEpath);
                info.setMediaNum(mAETemplateInfo.getPicNum(),
                        mAETemplateInfo.getTextNum(), mAETemplateInfo.getVideoNum());
                info.setVideoUrl(mAETemplateInfo.getVideoUrl());
                info.setUrl(mAETemplateInfo.getUrl());
                info.setUpdatetime(mAETemplateInfo.getUpdatetime());
                return info;
            } else {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels an in-flight download. The template is fetched again on
        // resume.
        if (downLoadUtils != null) {
            bCancelByUser = true;
            downLoadUtils.setCancel();
        }
    }

    /**
     * Mirrors mListArray for the list fetched last; both fetch paths replace it before filling it.
     */
    public ArrayList<Object> listDataFinal = new ArrayList<>();
    /**
     * Reason chosen in the report dialog. While it is empty, submission is refused.
     */
    private String desc = "";


    /**
     * Shows the report dialog. Picking a reason highlights it, stores it in desc and swaps the
     * report view for the submit view. Submitting checks the email and posts the report for the
     * selected template.
     */
    private void ReportClick() {
        final Dialog ReportDialog = new Dialog(AEDetailActivity.this, 2132017554);
        ReportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ReportDialog.setCancelable(false);
        ReportDialog.setContentView(2131558944);

        RadioGroup radio = ReportDialog.findViewById(2131363533);
        RelativeLayout cancel = ReportDialog.findViewById(2131362161);
        RelativeLayout report = ReportDialog.findViewById(2131363685);
        RelativeLayout reportselect = ReportDialog.findViewById(2131363688);
        ImageView close = ReportDialog.findViewById(2131362312);
        AppCompatRadioButton radioCopyright = ReportDialog.findViewById(2131363532);
        AppCompatRadioButton sp = ReportDialog.findViewById(2131363884);
        AppCompatRadioButton spam = ReportDialog.findViewById(2131363889);
        AppCompatRadioButton violent = ReportDialog.findViewById(2131364374);
        AppCompatRadioButton hate = ReportDialog.findViewById(2131362689);
        AppCompatRadioButton harassment = ReportDialog.findViewById(2131362687);
        AppCompatRadioButton other = ReportDialog.findViewById(2131363422);
        EditText edit_text = ReportDialog.findViewById(2131362470);

        report.setVisibility(View.VISIBLE);
        reportselect.setVisibility(View.GONE);

        emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

        // Padding is set here and again after every drawable change, since replacing a view's
        // background can reset its padding.
        radioCopyright.setPadding(30, 15, 30, 15);
        sp.setPadding(30, 15, 30, 15);
        spam.setPadding(30, 15, 30, 15);
        violent.setPadding(30, 15, 30, 15);
        hate.setPadding(30, 15, 30, 15);
        harassment.setPadding(30, 15, 30, 15);
        other.setPadding(30, 15, 30, 15);

        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportDialog.dismiss();
            }
        });

        // Every option's handler follows this same pattern with its own desc value. The clicked
        // option gets one drawable and the other six get the other, for both the background and
        // the button.
        radioCopyright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc = "Copyright";
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232444, radioCopyright);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, other);

                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232444, radioCopyright);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, other);

                radioCopyright.setPadding(30, 15, 30, 15);
                sp.setPadding(30, 15, 30, 15);
                spam.setPadding(30, 15, 30, 15);
                violent.setPadding(30, 15, 30, 15);
                hate.setPadding(30, 15, 30, 15);
                harassment.setPadding(30, 15, 30, 15);
                other.setPadding(30, 15, 30, 15);

                report.setVisibility(View.GONE);
                reportselect.setVisibility(View.VISIBLE);
            }
        });

        sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc = "Nudity";
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232444, sp);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, other);

                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232444, sp);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, other);

                radioCopyright.setPadding(30, 15, 30, 15);
                sp.setPadding(30, 15, 30, 15);
                spam.setPadding(30, 15, 30, 15);
                violent.setPadding(30, 15, 30, 15);
                hate.setPadding(30, 15, 30, 15);
                harassment.setPadding(30, 15, 30, 15);
                other.setPadding(30, 15, 30, 15);

                report.setVisibility(View.GONE);
                reportselect.setVisibility(View.VISIBLE);
            }
        });

        spam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc = "Spam";
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232444, spam);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, other);

                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232444, spam);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, other);

                radioCopyright.setPadding(30, 15, 30, 15);
                sp.setPadding(30, 15, 30, 15);
                spam.setPadding(30, 15, 30, 15);
                violent.setPadding(30, 15, 30, 15);
                hate.setPadding(30, 15, 30, 15);
                harassment.setPadding(30, 15, 30, 15);
                other.setPadding(30, 15, 30, 15);

                report.setVisibility(View.GONE);
                reportselect.setVisibility(View.VISIBLE);
            }
        });

        violent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc = "Violent";
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232444, violent);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, other);

                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232444, violent);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, other);

                radioCopyright.setPadding(30, 15, 30, 15);
                sp.setPadding(30, 15, 30, 15);
                spam.setPadding(30, 15, 30, 15);
                violent.setPadding(30, 15, 30, 15);
                hate.setPadding(30, 15, 30, 15);
                harassment.setPadding(30, 15, 30, 15);
                other.setPadding(30, 15, 30, 15);

                report.setVisibility(View.GONE);
                reportselect.setVisibility(View.VISIBLE);
            }
        });

        hate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc = "Hate Speech";
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232444, hate);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, other);

                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232444, hate);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, other);

                radioCopyright.setPadding(30, 15, 30, 15);
                sp.setPadding(30, 15, 30, 15);
                spam.setPadding(30, 15, 30, 15);
                violent.setPadding(30, 15, 30, 15);
                hate.setPadding(30, 15, 30, 15);
                harassment.setPadding(30, 15, 30, 15);
                other.setPadding(30, 15, 30, 15);

                report.setVisibility(View.GONE);
                reportselect.setVisibility(View.VISIBLE);
            }
        });

        harassment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc = "Harassment";
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232444, harassment);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, other);

                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232444, harassment);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, other);

                radioCopyright.setPadding(30, 15, 30, 15);
                sp.setPadding(30, 15, 30, 15);
                spam.setPadding(30, 15, 30, 15);
                violent.setPadding(30, 15, 30, 15);
                hate.setPadding(30, 15, 30, 15);
                harassment.setPadding(30, 15, 30, 15);
                other.setPadding(30, 15, 30, 15);

                report.setVisibility(View.GONE);
                reportselect.setVisibility(View.VISIBLE);
            }
        });

        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                desc = "Other";
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyBackground(AEDetailActivity.this, 2131232444, other);

                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, radioCopyright);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, sp);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, spam);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, violent);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, hate);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232446, harassment);
                ApiParamHelper.applyButtonDrawable(AEDetailActivity.this, 2131232444, other);

                radioCopyright.setPadding(30, 15, 30, 15);
                sp.setPadding(30, 15, 30, 15);
                spam.setPadding(30, 15, 30, 15);
                violent.setPadding(30, 15, 30, 15);
                hate.setPadding(30, 15, 30, 15);
                harassment.setPadding(30, 15, 30, 15);
                other.setPadding(30, 15, 30, 15);

                report.setVisibility(View.GONE);
                reportselect.setVisibility(View.VISIBLE);
            }
        });

        reportselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty email and an unchosen reason give the same prompt.
                if (edit_text.getText().toString().equals("") || desc.equals("")) {
                    Toast.makeText(AEDetailActivity.this, "Entyer Your Email ID", Toast.LENGTH_SHORT).show();
                } else {
                    if (edit_text.getText().toString().trim().matches(emailPattern)) {
                        // Posts to Utils.reportUrl. Success shows a confirmation; errors show
                        // nothing.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.reportUrl,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Toast.makeText(AEDetailActivity.this, "Report This Video Successfully", Toast.LENGTH_SHORT).show();
                                    }
                                }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {

                            // Form fields: a fixed app key, os and version, plus the template
                            // name, the chosen reason and the email text as typed, untrimmed.
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = ApiParamHelper.hashMapOf(
                                        "appkey", "YOUR_APP_KEY",
                                        "os", "android");
                                params.put("ver", "130");
                                params.put("name", mAETemplateInfo.getName());
                                params.put("desc", desc);
                                params.put("email", edit_text.getText().toString());

                                return params;
                            }

                        };

                        // The request is handed to the application instance, and the dialog closes
                        // right away without waiting for a reply.
                        PhotoVideoMaker.Companion.getInstance().addFacebookRequest(stringRequest);

                        ReportDialog.dismiss();

                    } else {
                        Toast.makeText(AEDetailActivity.this, "Entyer Your Correct Email ID", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        ReportDialog.show();
    }

    /**
     * Category reload used by the tab handlers. The lists are replaced on the UI thread before the
     * fetch, the fetch runs in the background with cat_name, and the result gets a fresh adapter.
     * Unlike This1, nothing is selected automatically, and taps select directly without the
     * banner.
     */
    public class async extends AsyncTask<Void, Void, Void> {
        private JSONObject obj;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            recyclerView1.setVisibility(View.VISIBLE);
            listDataFinal = new ArrayList<>();
            mListArray = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... params) {
            // cat_name is read when the task runs; the tab handler sets it before starting the
            // task.
            String json = ModeDataUtils.getModeDatastatusCat(Utils.dataApiUrl, "status", cat_name);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Same parsing as in This1: an invalid reply leaves obj null on the first run,
                    // which ends in an empty list.
                    obj = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonString = String.valueOf(obj);
                if (!TextUtils.isEmpty(jsonString)) {
                    AEData dialogFragmentCate = new Gson().fromJson(jsonString, AEData.class);
                    if (dialogFragmentCate == null || dialogFragmentCate.getData() == null) {
                    } else {
                        int ss = dialogFragmentCate.getData().size();
                        for (int i = 0; i < ss; i++) {

                            AEData.DataBean data1 = (AEData.DataBean) dialogFragmentCate.getData().get(i);
                            AETemplateInfo info = new AETemplateInfo();
                            info.setUrl(data1.getFile());
                            info.setIconPath(data1.getCover());
                            info.setName(data1.getName());
                            info.setUpdatetime(Long.toString(data1.getUpdatetime()));
                            info.setCoverAsp((float) data1.getWidth() / (float) data1.getHeight(), data1.getWidth(), data1.getHeight());
                            info.setVideoUrl(data1.getVideo());
                            info.setMediaNum(data1.getPicture_need(), data1.getText_need(), data1.getVideo_need());

                            mListArray.add(info);
                            listDataFinal.add(info);
                        }
                    }
                }

            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            mAdapter = new AEAdapter(AEDetailActivity.this, mListArray);
            recyclerView1.setAdapter(mAdapter);
            mAdapter.lastCheck = -1;
            mAdapter.notifyDataSetChanged();

            mAdapter.setOnItemClickListener(new AEAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    // Same selection steps and the same thumb lock as in This1, without the
                    // fifth-tap banner.
                    if (thumb.getVisibility() == View.GONE) {
                        player.pause();
                        mAETemplateInfo = mAdapter.getItem(position);
                        thumb.setVisibility(View.VISIBLE);
                        donut_progress.setProgress(0);
                        mPreviewFrame.setAspectRatio(mAETemplateInfo.getCoverAsp());
                        player.setPreviewAspectRatio(mAETemplateInfo.getCoverAsp());
                        ImageLoader imageLoader = PhotoVideoMaker.imageLoader;
                        ImageRequest.Builder builderSync = new ImageRequest.Builder(getApplicationContext());
                        builderSync.data(mAETemplateInfo.getIconPath());
                        builderSync.target(thumb);
                        imageLoader.enqueue(builderSync.build());
                        String AEpath = getAEFilePath(mAETemplateInfo);
                        if (FileUtils.isExist(AEpath)) {
                            mAETemplateInfo = initNextAETemp(AEpath);
                        } else {
                            downloadtxt.setVisibility(View.GONE);
                            lindownload.setVisibility(View.VISIBLE);
                            btnPreview.setEnabled(false);
                        }
                        if (mAETemplateInfo != null) {
                            onSelectedImp(mAETemplateInfo);
                        }
                    } else {
                        Toast.makeText(AEDetailActivity.this, "Please Wait...", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    /**
     * Each call creates a new task, since an AsyncTask instance can be executed only once.
     */
    private void ThisCateroty() {
        async asyn = new async();
        asyn.execute(new Void[0]);
    }

    /**
     * Each tab requires a network connection, ignores a tap on the category already loaded, marks
     * only its own indicator and reloads the list.
     */
    private void category_click() {
        trending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable(getApplicationContext())) {

                    // equals is case-sensitive, so with the initial "All", a first tap here still
                    // reloads, using "all".
                    if (!cat_name.equals("all")) {
                        cat_name = "all";
                        trendingv.setVisibility(View.VISIBLE);
                        lovev.setVisibility(View.GONE);
                        musicv.setVisibility(View.GONE);
                        festivalv.setVisibility(View.GONE);
                        hindiv.setVisibility(View.GONE);
                        greetingv.setVisibility(View.GONE);
                        coolv.setVisibility(View.GONE);
                        ThisCateroty();
                    }
                } else {
                    Toast.makeText(AEDetailActivity.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    if (!cat_name.equals("love")) {
                        cat_name = "love";
                        trendingv.setVisibility(View.GONE);
                        lovev.setVisibility(View.VISIBLE);
                        musicv.setVisibility(View.GONE);
                        festivalv.setVisibility(View.GONE);
                        hindiv.setVisibility(View.GONE);
                        greetingv.setVisibility(View.GONE);
                        coolv.setVisibility(View.GONE);
                        ThisCateroty();
                    }
                } else {
                    Toast.makeText(AEDetailActivity.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    if (!cat_name.equals("popmusic")) {
                        cat_name = "popmusic";
                        trendingv.setVisibility(View.GONE);
                        lovev.setVisibility(View.GONE);
                        musicv.setVisibility(View.VISIBLE);
                        festivalv.setVisibility(View.GONE);
                        hindiv.setVisibility(View.GONE);
                        greetingv.setVisibility(View.GONE);
                        coolv.setVisibility(View.GONE);
                        ThisCateroty();
                    }
                } else {
                    Toast.makeText(AEDetailActivity.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        festival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    if (!cat_name.equals("festival")) {
                        cat_name = "festival";
                        trendingv.setVisibility(View.GONE);
                        lovev.setVisibility(View.GONE);
                        musicv.setVisibility(View.GONE);
                        festivalv.setVisibility(View.VISIBLE);
                        hindiv.setVisibility(View.GONE);
                        greetingv.setVisibility(View.GONE);
                        coolv.setVisibility(View.GONE);
                        ThisCateroty();
                    }
                } else {
                    Toast.makeText(AEDetailActivity.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    if (!cat_name.equals("Lyricvideo")) {
                        cat_name = "Lyricvideo";
                        trendingv.setVisibility(View.GONE);
                        lovev.setVisibility(View.GONE);
                        musicv.setVisibility(View.GONE);
                        festivalv.setVisibility(View.GONE);
                        hindiv.setVisibility(View.VISIBLE);
                        greetingv.setVisibility(View.GONE);
                        coolv.setVisibility(View.GONE);
                        ThisCateroty();
                    }
                } else {
                    Toast.makeText(AEDetailActivity.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        greeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    if (!cat_name.equals("greeting")) {
                        cat_name = "greeting";
                        trendingv.setVisibility(View.GONE);
                        lovev.setVisibility(View.GONE);
                        musicv.setVisibility(View.GONE);
                        festivalv.setVisibility(View.GONE);
                        hindiv.setVisibility(View.GONE);
                        greetingv.setVisibility(View.VISIBLE);
                        coolv.setVisibility(View.GONE);
                        ThisCateroty();
                    }
                } else {
                    Toast.makeText(AEDetailActivity.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }


            }
        });
        cool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isNetworkAvailable(getApplicationContext())) {
                    if (!cat_name.equals("cool")) {
                        cat_name = "cool";
                        trendingv.setVisibility(View.GONE);
                        lovev.setVisibility(View.GONE);
                        musicv.setVisibility(View.GONE);
                        festivalv.setVisibility(View.GONE);
                        hindiv.setVisibility(View.GONE);
                        greetingv.setVisibility(View.GONE);
                        coolv.setVisibility(View.VISIBLE);
                        ThisCateroty();
                    }
                } else {
                    Toast.makeText(AEDetailActivity.this, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

}
