package videomedia.photovideomaker.Utils

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.rd.ve.demo.utils.SDKUtils
import com.alvaza.BaseVirtual
import com.alvaza.VirtualVideo
import com.alvaza.base.lib.utils.CoreUtils
import com.alvaza.exception.InvalidArgumentException
import com.alvaza.listener.ExportListener
import com.alvaza.models.MediaObject
import com.alvaza.models.MediaType
import com.alvaza.models.Scene
import com.alvaza.models.Trailer
import com.alvaza.models.VideoConfig
import com.alvaza.models.Watermark
import com.alvaza.utils.ExportUtils
import com.dordavia.CropRotateMirrorHomeActivity
import com.dordavia.EditPreviewActivity
import com.dordavia.SdkEntry
import com.dordavia.SdkService
import com.dordavia.SpeedPreviewHomeActivity
import com.dordavia.TempVideoParams
import com.dordavia.VideoEditActivity
import com.dordavia.callback.ICompressVideoCallback
import com.dordavia.manager.CameraConfiguration
import com.dordavia.manager.ExportConfiguration
import com.dordavia.manager.FaceuInfo
import com.dordavia.manager.TrimConfiguration
import com.dordavia.manager.UIConfiguration
import com.dordavia.manager.VEOSDBuilder
import com.dordavia.manager.VideoMetadataRetriever
import com.dordavia.model.VideoOb
import com.dordavia.utils.AppConfiguration
import com.dordavia.utils.PathUtils
import com.dordavia.utils.SysAlertDialog

import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executors

import unnamed.FileHelper

import videomedia.iap.IapConnector
import videomedia.iap.SubscriptionServiceListener
import videomedia.photovideomaker.R
import videomedia.photovideomaker.Utils.NewCreation.CreationAdapter_Start
import videomedia.photovideomaker.Utils.NewCreation.MyCreationAdapter
import videomedia.photovideomaker.Utils.adapter.DraftAdapternew
import videomedia.photovideomaker.Utils.adsManager.MaxAdManager
import videomedia.photovideomaker.Utils.adsManager.MaxUtils
import videomedia.photovideomaker.Utils.adsManager.NativeAdLoadListener
import videomedia.photovideomaker.Utils.ADS.ConsentManger
import videomedia.photovideomaker.Utils.calldorado.CalldoradoPermissions
import videomedia.photovideomaker.Utils.calldorado.OverlayPermissionManager
import videomedia.photovideomaker.Utils.creation.StudioActivity
import videomedia.photovideomaker.Utils.dialog.CompressConfigDialog
import videomedia.photovideomaker.Utils.dialog.ConfigData
import videomedia.photovideomaker.Utils.material.MaterialActivity
import videomedia.photovideomaker.Utils.quimera.QuimeraInit
import videomedia.photovideomaker.Utils.util.GetCreatedVideos
import videomedia.photovideomaker.Utils.util.MyConstants
import videomedia.photovideomaker.Utils.util.SharePrefHelper

/**
 * requestPermissions in onCreate is the Activity method added in API 23; the annotation tells lint
 * this class targets that level.
 */
@TargetApi(23)
class HomeActivity_New : MyBaseActivity(), SubscriptionServiceListener {

    var cropHintPlaceholder: Unit = Unit
        private set

    var draftHintIcon: ImageView? = null
    var exportHintIcon: ImageView? = null
    var layoutCamera: LinearLayout? = null
    var bannerContainer: FrameLayout? = null
    var layoutBottomMenu: LinearLayout? = null
    /**
     * Set after compressHandler opens its first CompressConfigDialog; nothing shown here sets it
     * back to false, so later compress picks on the same activity instance open no dialog.
     */
    var compressDialogShown = false
    var textEdit: TextView? = null
    /**
     * Shared editor settings. registerActivityHandlers restores them from the "demo" preferences,
     * and initEditorConfig creates defaults when null; most handlers dereference this with !!, so
     * they rely on one of those having run first.
     */
    var conf: ConfigData? = null
    /**
     * Created lazily by registerResultHandler; while null, onActivityResult dispatches nothing.
     */
    var resultHandlers: SparseArray<ActivityResultHandler>? = null
    var textDraft: TextView? = null
    var layoutPremiumBanner: RelativeLayout? = null
    var textViewAll: TextView? = null
    var layoutQuickEdit: LinearLayout? = null
    var layoutTrimMenu: LinearLayout? = null
    var layoutMusic: LinearLayout? = null
    var layoutCreate: LinearLayout? = null
    var imgSettings: ImageView? = null
    var effectIcon: ImageView? = null
    var cropIcon: ImageView? = null
    var iapConnector: IapConnector? = null
    var nativeAdContainer: RelativeLayout? = null
    var adLayout: FrameLayout? = null
    var remoteConfig: RemoteConfigUtils? = null
    var overlayPermission: OverlayPermissionManager? = null
    var rootLayout: ConstraintLayout? = null
    var cardCreate: CardView? = null
    var cardMyProjects: CardView? = null
    var cardTemplates: CardView? = null
    var layoutHeader: LinearLayout? = null
    var loadingDialog: Dialog? = null
    var networkReceiver: NetworkChangeReceiver? = null
    var textTitle: TextView? = null
    var networkDialog: Dialog? = null
    var prefs: SFun? = null
    var layoutWithPermission: RelativeLayout? = null
    var layoutNoPermission: RelativeLayout? = null
    var layoutCreationEmpty: LinearLayout? = null
    var recyclerHorizontal: RecyclerView? = null
    var recyclerCreations: RecyclerView? = null
    var creationAdapter: CreationAdapter_Start? = null
    var layoutDrafts: LinearLayout? = null
    var recyclerDrafts: RecyclerView? = null
    var draftAdapter: DraftAdapternew? = null
    var layoutSubscribe: RelativeLayout? = null
    var layoutCutVideo: LinearLayout? = null
    var layoutVideoEffect: LinearLayout? = null
    var layoutMusicEdit: LinearLayout? = null
    /**
     * Set to the asset watermark in registerActivityHandlers; initEditorConfig passes it on only
     * when conf.enableWatermark is true, and exportAlbumHandler always builds its Watermark from
     * it.
     */
    var watermarkPath: String? = null
    /**
     * Starts as an empty string, so with no "videoEdit" extra neither the "myProject" nor the
     * "createProject" branch in onCreate matches.
     */
    var videoEdit_path: String? = ""
    /**
     * Cache of the last hasStoragePermissions result; it requires all four checked permissions.
     */
    var hasPermissions: Boolean = false
    /**
     * Read once when the activity object is constructed, so videos created later are not picked up
     * until a new instance is made.
     */
    var createdVideoPaths: ArrayList<String> = ArrayList(Arrays.asList(*GetCreatedVideos.getCreatedVideoPaths()))
    /**
     * Backing list shared by reference with creationAdapter, so removing an item and calling
     * notifyDataSetChanged updates the grid; onCreate may replace it with a new list, which is
     * safe because onResume builds the adapter afterwards.
     */
    var paths: ArrayList<String> = ArrayList()
    /**
     * Each of these handlers is bound to the request code in its name by registerActivityHandlers.
     */
    var request2007Handler: ActivityResultHandler = Request2007Handler()
    var request2001Handler: ActivityResultHandler = Request2001Handler()
    var request2013Handler: ActivityResultHandler = Request2013Handler()
    var request2012Handler: ActivityResultHandler = Request2012Handler()
    var request2003Handler: ActivityResultHandler = Request2003Handler()
    var request2008Handler: ActivityResultHandler = Request2008Handler()
    var request2004Handler: ActivityResultHandler = Request2004Handler()
    var request2002Handler: ActivityResultHandler = Request2002Handler()
    var request1016Handler: ActivityResultHandler = Request1016Handler()
    var request1021Handler: ActivityResultHandler = Request1021Handler()
    var request1017Handler: ActivityResultHandler = Request1017Handler()
    var request1020Handler: ActivityResultHandler = Request1020Handler()
    var request1018Handler: ActivityResultHandler = Request1018Handler()

    /**
     * Bound to request code 100. Result code 10 reopens the album under 101, which
     * albumResultHandler handles; RESULT_OK either goes to media selection or configures the SDK
     * and opens the editor under 102, whose result reaches editResultHandler.
     */
    var cameraResultHandler: ActivityResultHandler = ActivityResultHandler { from, resultCode, data ->
        if (resultCode == 10) {
            SdkEntry.openAlbum(from, 0, 101)
        } else if (resultCode == Activity.RESULT_OK) {
            data!!.getParcelableExtra<FaceuInfo>("intent_key_faceu")
            // Both slots are always added, so the list holds two entries even when the camera
            // returned only a video or only a picture.
            val ls = ArrayList<String?>()
            val videoPath = data.getStringExtra("intent_key_video_path")
            val picturePath = data.getStringExtra("intent_key_picture_path")
            ls.add(videoPath)
            ls.add(picturePath)
            // Format 2 with a recorded video, or format 1 with a photo, sends the user to media
            // selection instead of the editor; for example, format 1 with picturePath null falls
            // through to editing.
            val albumFormat = conf!!.albumSupportFormat
            if (albumFormat == 2) {
                if (videoPath != null) {
                    SdkEntry.selectMedia(from)
                    return@ActivityResultHandler
                }
            } else if (albumFormat == 1 && picturePath != null) {
                SdkEntry.selectMedia(from)
                return@ActivityResultHandler
            }
            val isUseNew = data.getBooleanExtra("intent_key_use_mv_edit", false)
            // The MV path installs a fixed camera and UI setup for one square clip with only the
            // soundtrack module visible, instead of the conf-driven setup that initEditorConfig
            // builds.
            if (isUseNew) {
                val configuration = CameraConfiguration.Builder()
                    .useMultiShoot(false)
                    .setCameraUIType(2)
                    .setSingleCameraSaveToAlbum(true)
                    .setAudioMute(false)
                    .enableFaceu(false)
                    .setPack(authpack.getAuthPack())
                    .setDefaultRearCamera(false)
                    .enableAlbum(true)
                    .useCustomAlbum(false)
                    .hideMV(false)
                    .hidePhoto(true)
                    .hideRec(true)
                    .setCameraMVMinTime(3).setCameraMVMaxTime(15)
                    .setCloudMusicUrl(if (conf!!.useNewMV) conf!!.resourceUrl else "")
                    .setFilterUrl(if (conf!!.useNewMV) conf!!.resourceUrl else "")
                    .enableBeauty(true)
                    .get()
                val builder = UIConfiguration.Builder()
                    .useCustomAlbum(false)

                // A fresh ConfigData is used here so only enableMV and the resource URL are
                // carried over into applyNewMvConfig, not the rest of conf.
                if (conf!!.useNewMV) {
                    val config = ConfigData()
                    config.enableMV = true
                    config.resourceUrl = conf!!.resourceUrl
                    applyNewMvConfig(builder, config)
                }
                builder
                    .setVideoProportion(1)
                    .setAlbumSupportFormat(1)
                    .setMediaCountLimit(1)
                    .enableAlbumCamera(false)
                    .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, true)
                    .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, false)
                    .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, false)
                    .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, false)
                    .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, false)
                    .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, false)
                    .enableSoundEffect(false)
                    .enableDewatermark(false)
                    .enableCollage(false)
                    .enableGraffiti(false)
                    .enableAutoRepeat(true)
                val uiConfiguration = builder.get()
                // Trim limits for this path: at most 640 pixels on the long side, a 4.0 bit rate
                // setting and a 15-second trim.
                val configuration1 = TrimConfiguration.Builder().setVideoMaxWH(640)
                    .setVideoBitRate(4.0)
                    .setDefault1x1CropMode(true)
                    .setTrimReturnMode(1)
                    .setTrimType(1)
                    .enable1x1(false)
                    .setTrimDuration(15)
                    .get()

                // Both configurations must be installed on the SDK service before editMedia reads
                // them.
                SdkEntry.getSdkService().initConfiguration(null, uiConfiguration, configuration)
                SdkEntry.getSdkService().initTrimConfiguration(configuration1)
            } else {
                initEditorConfig()
            }
            try {
                // Request code 102 returns through editResultHandler.
                SdkEntry.editMedia(from, ls, 102)
            } catch (e: InvalidArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Bound to request code 1013; a successful result hands the returned video path straight to
     * onVideoReady.
     */
    var videoPathHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            String.format(
                "Video path：%s,Picture path：%s",
                data!!.getStringExtra("intent_key_video_path"),
                data.getStringExtra("intent_key_picture_path")
            )
            onVideoReady(this@HomeActivity_New, data.getStringExtra("intent_key_video_path"))
        }
    }

    /**
     * Bound to request code 101; onActivityResult also rechecks permissions whenever this code
     * returns.
     */
    var albumResultHandler: ActivityResultHandler = AlbumResultHandler()

    /**
     * Bound to request code 114. It probes every selected path with getMediaInfo, then exports
     * them as one video with a watermark and a generated trailer image, and ExportVideoLisenter
     * shows progress and calls onVideoReady on success.
     */
    var exportAlbumHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            val imgPaths = data!!.getStringArrayListExtra("album_result")
            for (path in imgPaths!!) {
                VirtualVideo.getMediaInfo(path, VideoConfig(), true)
            }
            val outputConfig = VideoConfig()
            // 4000000 bits per second, that is 4 Mbps for the video track.
            outputConfig.setVideoEncodingBitRate(4000000)
            // Re-applies the config's own audio channel count, sample rate and bit rate, so audio
            // keeps the VideoConfig defaults.
            outputConfig.setAudioEncodingParameters(outputConfig.getAudioNumChannels(), outputConfig.getAudioSampleRate(), outputConfig.getAudioBitrate())
            val watermark = Watermark(watermarkPath)
            watermark.setShowRect(RectF(0f, 1f, 1f, 1f))
            val trailer = Trailer(SDKUtils.createVideoTrailerImage(this@HomeActivity_New, "\u79c0\u53cb", 480, 50, 50), 2f, 0.5f)
            // A fixed file name in the storage root, so each export overwrites the previous one.
            val outputPath = Environment.getExternalStorageDirectory().toString() + "/export.mp4"
            val exportListener = ExportVideoLisenter(outputPath)
            try {
                SdkEntry.exportVideo(this@HomeActivity_New, outputConfig, imgPaths, outputPath, watermark, trailer, exportListener)
            } catch (e: InvalidArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Bound to request codes 102 and 500. A result without data or without an "edit_result" path
     * is ignored.
     */
    var editResultHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK && data != null) {
            val editResult = data.getStringExtra("edit_result")
            data.getStringExtra("mime_type")
            if (editResult != null) {
                onVideoReady(this@HomeActivity_New, editResult)
            }
        }
    }

    /**
     * Bound to request code 103.
     */
    var trimResultHandler: ActivityResultHandler = TrimResultHandler()

    /**
     * Bound to request code 104. The first selected video is trimmed with limits taken from conf
     * and is sent under 103 to trimResultHandler; when the SDK service is null, trimming still
     * starts with whatever trim configuration was installed before.
     */
    var trimAlbumHandler: ActivityResultHandler = ActivityResultHandler { from, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            val videoPaths = data!!.getStringArrayListExtra("album_result")
            if (videoPaths != null && videoPaths[0] != null) {
                val videoPath = videoPaths[0]
                val sdkService = SdkEntry.getSdkService()
                if (sdkService != null) {
                    val builder = TrimConfiguration.Builder().setVideoMaxWH(640)
                        .setVideoBitRate(4.0)
                        .setDefault1x1CropMode(conf!!.default1x1CropMode)
                        .enable1x1(conf!!.enable1x1)
                        .setTrimReturnMode(conf!!.trimReturnMode)
                        .setTrimType(conf!!.trimType)
                    sdkService.initTrimConfiguration(
                        builder.setTrimDuration(conf!!.trimDurationMin, conf!!.trimDurationMax)
                            .setTrimDuration(conf!!.trimDuration)
                            .get()
                    )
                }
                try {
                    SdkEntry.trimVideo(from, videoPath, 103)
                } catch (e: InvalidArgumentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Bound to request code 789 and opens the crop screen under 789 too, so the crop screen's own
     * result is routed back to this same handler.
     */
    var cropResultHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            val scenes = data!!.getParcelableArrayListExtra<Scene>("intent_extra_scene")
            if (scenes != null && scenes[0] != null) {
                val scene = scenes[0]
                val intent = Intent()
                intent.setClass(this@HomeActivity_New, CropRotateMirrorHomeActivity::class.java)
                intent.putExtra("intent_extra_scene", scene)
                startActivityForResult(intent, 789)
                // Zero animation ids switch off the transition animation between the screens.
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Bound to request code 9987; the speed screen is started under 789, so its result is handled
     * by cropResultHandler, not by this handler.
     */
    var speedResultHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            val scenes = data!!.getParcelableArrayListExtra<Scene>("intent_extra_scene")
            if (scenes != null && scenes[0] != null) {
                val scene = scenes[0]
                val intent = Intent()
                intent.setClass(this@HomeActivity_New, SpeedPreviewHomeActivity::class.java)
                intent.putExtra("intent_extra_scene", scene)
                startActivityForResult(intent, 789)
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Bound to request code 987. Only the first media item of the first scene is reversed, and
     * only when it is a video; images are ignored.
     */
    var reverseResultHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            val scenes = data!!.getParcelableArrayListExtra<Scene>("intent_extra_scene")
            if (scenes != null && scenes[0] != null) {
                val mediaObject = scenes[0].getAllMedia()[0] as MediaObject
                if (mediaObject.getMediaType() == MediaType.MEDIA_VIDEO_TYPE) {
                    val videoOb = mediaObject.getTag() as VideoOb?
                    val config = VideoConfig()
                    config.setVideoFrameRate(24)
                    // The output folder is created on demand so the reverse export has a place to
                    // write.
                    val outputDir = Environment.getExternalStorageDirectory().toString() + "/DCIM/Photo Video Maker with Music/"
                    if (!FileHelper.exists(outputDir)) {
                        File(outputDir).mkdirs()
                    }
                    val outputPath = PathUtils.TrimStatusFilePath(outputDir)
                    // The export runs through ExportUtils, and ReverseExportListener receives the
                    // same outputPath that the file is written to.
                    ExportUtils.reverseExport(this@HomeActivity_New, mediaObject, outputPath, config, ReverseExportListener(this@HomeActivity_New, outputPath))
                }
            }
        }
    }

    /**
     * Bound to request code 110.
     */
    var recordResultHandler: ActivityResultHandler = RecordResultHandler()

    /**
     * Bound to request code 111. Result code 11 starts recording under 110; RESULT_OK inspects the
     * first picked video and chooses between editing and trimming.
     */
    var recordAlbumHandler: ActivityResultHandler = ActivityResultHandler { from, resultCode, data ->
        if (resultCode == 11) {
            SdkEntry.record(from, 110)
        } else if (resultCode == Activity.RESULT_OK) {
            val videoPaths = data!!.getStringArrayListExtra("album_result")
            if (videoPaths != null && videoPaths[0] != null) {
                val videoPath = videoPaths[0]
                val retriever = VideoMetadataRetriever()
                retriever.setDataSource(videoPath)
                // Metadata strings are parsed directly, so a key that the retriever cannot read
                // makes valueOf throw.
                val duration = java.lang.Float.valueOf(retriever.extractMetadata(5))
                val videoWidth = Integer.valueOf(retriever.extractMetadata(3))
                val videoHeight = Integer.valueOf(retriever.extractMetadata(2))
                // Both conditions must hold to skip trimming: a duration value of 10 with 720 by
                // 720 goes straight to the editor under 102, while 720 by 1280 or a duration of 20
                // goes to trim under 112, handled by recordTrimResultHandler.
                if (duration < 15.0f && videoWidth == videoHeight) {
                    try {
                        SdkEntry.editMedia(this@HomeActivity_New, videoPaths, 102)
                    } catch (e: InvalidArgumentException) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        SdkEntry.trimVideo(this@HomeActivity_New, videoPaths[0], 112)
                    } catch (e: InvalidArgumentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    var recordTrimResultHandler: ActivityResultHandler = RecordTrimResultHandler()
    var request1012Handler: ActivityResultHandler = Request1012Handler()

    /**
     * Bound to request code 1011. It opens the compression settings dialog for the first picked
     * video, and only once per activity instance because of compressDialogShown.
     */
    var compressHandler: ActivityResultHandler = object : ActivityResultHandler {
        override fun handleResult(from: Context, resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                val videoPaths = data!!.getStringArrayListExtra("album_result")
                if (videoPaths!!.size > 0) {
                    val videoPath = videoPaths[0]
                    // An empty path or an already shown dialog leaves the result unused.
                    if (!TextUtils.isEmpty(videoPath) && !compressDialogShown) {
                        val retriever = VideoMetadataRetriever()
                        retriever.setDataSource(videoPath)
                        CompressConfigDialog(
                            this@HomeActivity_New, CompressConfirmCallback(this@HomeActivity_New, videoPath), retriever, conf
                        )
                        compressDialogShown = true
                    }
                }
            }
        }
    }

    /**
     * Bound to request code 1014; it starts the SDK animation with true as the third argument,
     * while animationOffHandler passes false.
     */
    var animationHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            val imgPaths = data!!.getStringArrayListExtra("album_result")
            if (imgPaths!!.size > 0) {
                SdkEntry.onAnimation(this@HomeActivity_New, imgPaths, true, 102)
            }
        }
    }

    /**
     * Bound to request code 115.
     */
    var request115Handler: ActivityResultHandler = Request115Handler()

    /**
     * Bound to request code 1050; an empty selection does nothing.
     */
    var quikHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            val imgPaths = data!!.getStringArrayListExtra("album_result")
            if (imgPaths!!.size > 0) {
                try {
                    SdkEntry.quik(this@HomeActivity_New, imgPaths, 102)
                } catch (e: InvalidArgumentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Bound to request code 1040.
     */
    var animationOffHandler: ActivityResultHandler = ActivityResultHandler { _, resultCode, data ->
        if (resultCode == Activity.RESULT_OK) {
            val imgPaths = data!!.getStringArrayListExtra("album_result")
            if (imgPaths!!.size > 0) {
                SdkEntry.onAnimation(this@HomeActivity_New, imgPaths, false, 102)
            }
        }
    }

    /**
     * Keeps the start time, the progress dialog and its bar across the compression callbacks, so
     * onProgress and the completion callbacks work on the dialog that onCompressStart created.
     */
    var compressCallback: ICompressVideoCallback = object : ICompressVideoCallback {
        var startDate: Date? = null
        var dialog: Dialog? = null
        var progressBar: ProgressBar? = null

        override fun onCompressStart() {
            startDate = Date(System.currentTimeMillis())
            val contentView = LayoutInflater.from(this@HomeActivity_New)
                .inflate(2131558926, null)
            // The dialog cannot be cancelled with back, so the cancel button is the only way out
            // while compression runs.
            dialog = Dialog(this@HomeActivity_New, 2132017504)
            dialog!!.setContentView(contentView)
            dialog!!.setCancelable(false)
            progressBar = contentView.findViewById(2131363449)
            val button = contentView.findViewById<Button>(2131362109)
            // Cancelling asks the SDK to stop and then closes the dialog; a failure during dismiss
            // is swallowed.
            button.setOnClickListener {
                SdkEntry.cancelCompressVideo()
                try {
                    dialog!!.dismiss()
                } catch (e: Exception) {
                }
            }
            dialog!!.show()
        }

        // Max is reset on every call, so the bar shows progress over duration; for example 30 of
        // 120 fills a quarter of the bar.
        override fun onProgress(progress: Int, duration: Int) {
            if (progressBar != null) {
                progressBar!!.max = duration
                progressBar!!.progress = progress
            }
        }

        override fun onCompressComplete(output: String) {
            val finishDate = Date(System.currentTimeMillis())
            val compressedTime = (finishDate.time - startDate!!.time) / 1000.toFloat()
            val retriever = VideoMetadataRetriever()
            retriever.setDataSource(output)
            val originDuration = retriever.extractMetadata(5)!!.toFloat()

            // The compressed file is handed on before the dialog is closed, and dialog is cleared
            // so a later dismiss does not repeat.
            onVideoReady(this@HomeActivity_New, output)
            try {
                if (dialog != null) {
                    dialog!!.dismiss()
                    dialog = null
                }
            } catch (e: Exception) {
            }
        }

        // On error only the dialog closes; no path is passed on.
        override fun onCompressError(error: String) {
            try {
                if (dialog != null) {
                    dialog!!.dismiss()
                    dialog = null
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Registered in onResume for the local "reward_time_start" broadcast. A "crop" key restarts
     * the crop timer and clears the crop tint; any other key restarts the effect timer.
     */
    var rewardReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Objects.equals(intent.getStringExtra("key"), "crop")) {
                clearCropTintBackground()
                // The timer runs for the remaining time: a stored reward end 60000 ms after now
                // gives a 60-second countdown.
                val timerTime =
                    AppConfiguration.getRewardedTime("rewarded_TIME_crop") - System.currentTimeMillis()
                // The old timer is cancelled first so at most one crop countdown runs at a time.
                if (cropRewardTimer != null) {
                    cropRewardTimer!!.cancel()
                    cropRewardTimer = null
                }
                cropRewardTimer = CropRewardTimer(this@HomeActivity_New, timerTime)
                cropRewardTimer!!.start()
            } else {
                val timerTime =
                    AppConfiguration.getRewardedTime("rewarded_TIME_effect") - System.currentTimeMillis()
                // Same replacement rule as for crop, so only one effect countdown runs.
                if (effectRewardTimer != null) {
                    effectRewardTimer!!.cancel()
                    effectRewardTimer = null
                }
                effectRewardTimer = EffectRewardTimer(this@HomeActivity_New, timerTime)
                effectRewardTimer!!.start()
                cleareffectTintBackground()
            }
        }
    }
    /**
     * Registered in onResume for "reward_time_ended" and unregistered in onDestroy together with
     * rewardReceiver.
     */
    var rewardEndReceiver: BroadcastReceiver = RewardEndReceiver()
    var cropRewardTimer: CountDownTimer? = null
    var effectRewardTimer: CountDownTimer? = null
    /**
     * Matched in onRequestPermissionsResult to recognise the phone-state request made in onCreate.
     */
    var permissionRequestCode = 356

    /**
     * from is the context that received the result; onActivityResult always passes this activity.
     */
    fun interface ActivityResultHandler {
        fun handleResult(from: Context, resultCode: Int, data: Intent?)
    }

    /**
     * A pair of callbacks for a dialog that offers a premium choice and a rewarded choice, each
     * given the dialog so it can be closed.
     */
    interface MyListner {
        fun onPremiumClick(dialog: Dialog)
        fun onRewardedClick(dialog: Dialog)
    }

    /**
     * A product id that is missing from the map leaves the matching field null.
     */
    override fun onProductDetailsReceived(productDetails: Map<String, ProductDetails>) {
        QuimeraInit.weeklyProductDetails = productDetails["weekly_subs"]
        QuimeraInit.yearlyProductDetails = productDetails["year_subs"]
    }

    /**
     * Premium switches ads off globally by clearing the three ad unit ids and hides both
     * subscription banners.
     */
    override fun onSubscriptionPurchased(purchase: Purchase) {
        Log.d("King", "checkSubscription() -> Success")
        Utils.isPremium = true
        Utils.showAds = false
        Utils.bannerAdUnitId = ""
        Utils.interstitialAdUnitId = ""
        Utils.nativeAdUnitId = ""
        layoutPremiumBanner!!.visibility = View.GONE
        layoutSubscribe!!.visibility = View.GONE
    }

    /**
     * Undoes the white color filter that onResume puts on the crop icon, clearing both the view
     * filter and the drawable tint.
     */
    fun clearCropTintBackground() {
        cropIcon!!.colorFilter = null
        cropIcon!!.clearColorFilter()
        cropIcon!!.drawable.setTintList(null)
    }

    /**
     * Same reset for the effect icon.
     */
    fun cleareffectTintBackground() {
        effectIcon!!.colorFilter = null
        effectIcon!!.clearColorFilter()
        effectIcon!!.drawable.setTintList(null)
    }

    /**
     * An expired subscription turns ads back on, reloads the adaptive banner and shows the
     * subscribe entries again.
     */
    override fun onSubscriptionCancelled() {
        Log.d("King", "checkSubscription() -> EXPIRED")
        Utils.isPremium = false
        Utils.showAds = true
        PhotoVideoMaker.loadAdaptiveBanner2(this, bannerContainer)
        layoutSubscribe!!.visibility = View.VISIBLE
        layoutPremiumBanner!!.visibility = View.VISIBLE
    }

    /**
     * A restored purchase has the same effect as a new one.
     */
    override fun onSubscriptionRestored(purchase: Purchase) {
        Log.d("King", "checkSubscription() -> Success")
        Utils.isPremium = true
        Utils.showAds = false
        Utils.bannerAdUnitId = ""
        Utils.interstitialAdUnitId = ""
        Utils.nativeAdUnitId = ""
        layoutSubscribe!!.visibility = View.GONE
        layoutPremiumBanner!!.visibility = View.GONE
    }

    /**
     * Must run before any SDK result is expected: it restores conf, makes sure the SDK is
     * initialized, installs the editor configuration and binds every request code to its handler.
     */
    fun registerActivityHandlers() {
        watermarkPath = "asset://watermark.png"
        val sp = getSharedPreferences("demo", 0)
        // conf is made non-null before restoreObject so that call always receives an instance.
        if (conf == null) {
            conf = ConfigData()
        }
        conf = SdkService.restoreObject(sp, "CONFIG_DATA", conf)
        CoreUtils.hasM()
        if (!SdkEntry.isInitialized()) {
            (application as PhotoVideoMaker).initSdk()
        }
        isPackageInstalled(applicationContext, "com.facebook.katana")
        val isppp = Utils.showAds
        val trl = conf!!.watermarkPosition
        // Changes the RectF held by conf in place, so the setWatermarkPosition call in
        // initEditorConfig just below sees left and top set to 1.
        trl.left = 1f
        trl.top = 1f
        initEditorConfig()
        // SparseArray.put replaces an earlier binding for the same key, so a code registered twice
        // still maps to a single handler.
        registerResultHandler(115, request115Handler)
        registerResultHandler(100, cameraResultHandler)
        registerResultHandler(1013, videoPathHandler)
        registerResultHandler(101, albumResultHandler)
        registerResultHandler(1011, compressHandler)
        registerResultHandler(1014, animationHandler)
        registerResultHandler(1040, animationOffHandler)
        registerResultHandler(1050, quikHandler)
        registerResultHandler(1016, request1016Handler)
        registerResultHandler(1021, request1021Handler)
        registerResultHandler(1020, request1020Handler)
        registerResultHandler(1017, request1017Handler)
        registerResultHandler(1018, request1018Handler)
        registerResultHandler(102, editResultHandler)
        // The drafts strip reopens a draft under 500; the edit comes back as Create's does.
        registerResultHandler(500, editResultHandler)
        registerResultHandler(1012, request1012Handler)
        registerResultHandler(103, trimResultHandler)
        registerResultHandler(104, trimAlbumHandler)
        registerResultHandler(789, cropResultHandler)
        registerResultHandler(9987, speedResultHandler)
        registerResultHandler(987, reverseResultHandler)
        registerResultHandler(2007, request2007Handler)
        registerResultHandler(2001, request2001Handler)
        registerResultHandler(2013, request2013Handler)
        registerResultHandler(2012, request2012Handler)
        registerResultHandler(104, trimAlbumHandler)
        registerResultHandler(103, trimResultHandler)
        registerResultHandler(2003, request2003Handler)
        registerResultHandler(2008, request2008Handler)
        registerResultHandler(2004, request2004Handler)
        registerResultHandler(2002, request2002Handler)
        registerResultHandler(110, recordResultHandler)
        registerResultHandler(111, recordAlbumHandler)
        registerResultHandler(112, recordTrimResultHandler)
        registerResultHandler(114, exportAlbumHandler)
    }

    /**
     * Returns a non-cancelable spinner dialog that is already showing; the caller keeps the
     * reference (loadingDialog in onCreate) to close it later.
     */
    fun showLoadingDialog(): Dialog {
        val dialog = Dialog(this)
        val contentView = LayoutInflater.from(this).inflate(2131558477, null)
        dialog.setContentView(contentView)
        dialog.setCancelable(false)

        val loadingView = dialog.findViewById<ImageView>(2131362004)

        // When called on the main thread, runOnUiThread runs the block at once; a linear
        // interpolator keeps the rotation at a constant speed.
        runOnUiThread {
            val rotateAnimation = AnimationUtils.loadAnimation(
                this@HomeActivity_New,
                2130772048
            )
            rotateAnimation.interpolator = LinearInterpolator()
            loadingView.startAnimation(rotateAnimation)
        }

        // A transparent window background leaves only the inflated content visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
        return dialog
    }

    /**
     * Dispatches by request code; codes with no registered handler, or any code before
     * registration, do nothing beyond super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultHandlers?.get(requestCode)?.handleResult(this, resultCode, data)
        // A return from the album under 101 refreshes the cached hasPermissions value; the
        // permission layouts are not switched here.
        if (requestCode == 101) {
            hasStoragePermissions()
        }
    }

    /**
     * super is not called, so the back key never closes this screen; it stops the network receiver
     * and opens ExitActivity on top. unregisterReceiver throws when the receiver is not
     * registered, and that exception is swallowed.
     */
    override fun onBackPressed() {
        try {
            unregisterReceiver(networkReceiver)
        } catch (e: Exception) {
        }
        startActivity(Intent(applicationContext, ExitActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the launch only brought an existing task to the front, this new instance closes at
        // once and none of the setup below runs.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }

        overlayPermission = OverlayPermissionManager(this)
        // Calldorado's after-call screen hears calls through the phone state; a grant asks for the overlay next
        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), permissionRequestCode)
        setContentView(2131558449)
        nativeAdContainer = findViewById(2131363331)
        adLayout = findViewById(2131361918)
        remoteConfig = RemoteConfigUtils()
        PhotoVideoMaker.isAppOpenAllowed = false

        prefs = SFun(applicationContext)
        iapConnector = IapConnector.getIapInstance(this)
        // Passes this activity, which implements SubscriptionServiceListener, to the connector
        // that delivers the subscription callbacks.
        iapConnector!!.getCallBacksInfo(this)

        AppUpdaterUtils(this)
            .withListener(AppUpdateListener(this))
            .start()
        ConsentManger.requestConsent(this)

        prefs!!.saveString("appNotFirstTime", "Right")
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val isban_ = Utils.showAds
        rootLayout = findViewById(2131364346)
        textTitle = findViewById(2131364268)
        cardMyProjects = findViewById(2131362166)
        cardCreate = findViewById(2131362167)
        layoutHeader = findViewById(2131364117)
        val menuLayout = findViewById<LinearLayout>(2131362452)
        layoutSubscribe = findViewById(2131363505)
        layoutWithPermission = findViewById(2131363667)
        layoutNoPermission = findViewById(2131363662)
        val creationsLayout = findViewById<LinearLayout>(2131362375)
        layoutCreationEmpty = findViewById<LinearLayout>(2131362943)
        recyclerHorizontal = findViewById(2131362377)
        recyclerCreations = findViewById(2131363320)
        val creationsRecycler = findViewById<RecyclerView>(2131362376)
        layoutDrafts = findViewById(2131362437)
        recyclerDrafts = findViewById(2131362438)
        val permissionLayout = findViewById<RelativeLayout>(2131363658)
        layoutCutVideo = findViewById(2131362480)
        layoutVideoEffect = findViewById(2131362581)
        layoutMusicEdit = findViewById(2131362379)
        layoutCamera = findViewById(2131362613)
        layoutQuickEdit = findViewById(2131363699)
        layoutTrimMenu = findViewById(2131363894)
        layoutMusic = findViewById(2131364088)
        layoutCreate = findViewById(2131364120)
        bannerContainer = findViewById(2131363335)
        textEdit = findViewById(2131363275)
        layoutBottomMenu = findViewById(2131363003)
        textDraft = findViewById(2131363274)
        imgSettings = findViewById(2131363836)
        cropIcon = findViewById(2131362767)
        effectIcon = findViewById(2131362768)
        layoutPremiumBanner = findViewById(com.facebook.R.id.small)
        textViewAll = findViewById(2131363271)
        cardTemplates = findViewById(2131363377)
        draftHintIcon = findViewById(2131362378)
        exportHintIcon = findViewById(2131362479)

        layoutBottomMenu!!.setOnClickListener(BottomMenuClickListener(this))
        textEdit!!.setOnClickListener(EditClickListener(this))
        textDraft!!.setOnClickListener(DraftClickListener(this))
        findViewById<View>(R.id.home_stores).setOnClickListener(OpenScreenClickListener(this, MaterialActivity::class.java))
        cardTemplates!!.setOnClickListener(OpenScreenClickListener(this, ShowCaseActivity::class.java))
        cardMyProjects!!.setOnClickListener(OpenScreenClickListener(this, StudioActivity::class.java))
        textViewAll!!.setOnClickListener(ViewAllClickListener(this))
        imgSettings!!.setOnClickListener(SettingsClickListener(this))

        var allow: String? = ""
        try {
            allow = prefs!!.prefs.getString("allow", "")
        } catch (e: Exception) {
        }
        allow.equals("")
        // Handlers are registered only when all four permissions are granted; otherwise the
        // no-permission layout is shown and every later activity result is ignored.
        if (hasStoragePermissions()) {
            registerActivityHandlers()
            layoutNoPermission!!.visibility = View.GONE
            layoutWithPermission!!.visibility = View.VISIBLE
        } else {
            layoutNoPermission!!.visibility = View.VISIBLE
            layoutWithPermission!!.visibility = View.GONE
        }

        // The "videoEdit" extra chooses which section to open: a value containing "myProject"
        // shows the projects view, one containing "createProject" starts a new edit.
        val thisItent = intent
        if (thisItent != null && thisItent.hasExtra("videoEdit")) {
            videoEdit_path = thisItent.getStringExtra("videoEdit")
        }
        val viewPagerValue = videoEdit_path

        if (viewPagerValue != null) {
            Log.e("viewpagervalue", "value" + videoEdit_path)

            if (viewPagerValue.contains("myProject")) {
                if (paths.size > 0) {
                    // Eight or more projects show "View all": 8 shows it, 7 hides it.
                    if (paths.size >= 8) {
                        textViewAll!!.visibility = View.VISIBLE
                    } else {
                        textViewAll!!.visibility = View.GONE
                    }
                    textTitle!!.text = "My projects"
                    recyclerCreations!!.visibility = View.VISIBLE
                    cardTemplates!!.visibility = View.GONE
                    layoutCreationEmpty!!.visibility = View.GONE
                    cardCreate!!.setCardBackgroundColor(resources.getColor(com.calldorado.android.R.color.white))
                    cardMyProjects!!.setCardBackgroundColor(resources.getColor(2131099934))
                } else {
                    // With no paths yet, a spinner is shown and DraftLoader runs on a single
                    // background thread; shutdown lets the queued task finish and then stops the
                    // thread.
                    loadingDialog = showLoadingDialog()
                    paths = ArrayList()
                    textTitle!!.text = "My projects"
                    layoutCreationEmpty!!.visibility = View.GONE
                    cardCreate!!.setCardBackgroundColor(resources.getColor(com.calldorado.android.R.color.white))
                    cardMyProjects!!.setCardBackgroundColor(resources.getColor(2131099934))

                    val executorService = Executors.newSingleThreadExecutor()
                    executorService.execute(DraftLoader(this@HomeActivity_New))
                    executorService.shutdown()
                }
            } else if (viewPagerValue.contains("createProject")) {
                // Starting a new project clears the editing state and music carried over from a
                // previous session before the SDK is configured.
                Utils.isEditing = false
                Utils.pendingMediaPath = ""
                Utils.pendingMediaType = ""
                Utils.musicObject = null

                TempVideoParams.getInstance().setMusicObject(null)
                initEditorConfig()

                initCameraConfig()

                // Opens media selection under 102, so the finished edit returns through
                // editResultHandler when handlers are registered.
                SdkEntry.selectMedia(this@HomeActivity_New, 102)
            }
        }

        rootLayout!!.setOnClickListener(RootClickListener(this))
        layoutSubscribe!!.setOnClickListener(SubscribeClickListener(this))
        layoutCutVideo!!.setOnClickListener(CutVideoClickListener(this))
        layoutVideoEffect!!.setOnClickListener(VideoEffectClickListener(this))
        layoutMusicEdit!!.setOnClickListener(MusicEditClickListener(this))
        layoutQuickEdit!!.setOnClickListener(QuickEditClickListener(this))
        layoutTrimMenu!!.setOnClickListener(TrimClickListener(this))
        layoutHeader!!.setOnClickListener(HeaderClickListener(this))
        layoutMusic!!.setOnClickListener(MusicClickListener(this))
        layoutCreate!!.setOnClickListener(CreateClickListener(this))
        layoutCamera!!.setOnClickListener(CameraClickListener(this))
        // Each tool opens the album under the request code whose handler registerActivityHandlers
        // binds, for example 1050 for quikHandler.
        findViewById<View>(R.id.home_tool_ae_animation).setOnClickListener(AlbumToolClickListener(this, 115, true))
        findViewById<View>(R.id.home_tool_animation_loop).setOnClickListener(AlbumToolClickListener(this, 1014, true))
        findViewById<View>(R.id.home_tool_animation).setOnClickListener(AlbumToolClickListener(this, 1040, true))
        findViewById<View>(R.id.home_tool_quik).setOnClickListener(AlbumToolClickListener(this, 1050, true))
        findViewById<View>(R.id.home_tool_compress).setOnClickListener(AlbumToolClickListener(this, 1011, false))
        findViewById<View>(R.id.home_tool_play).setOnClickListener(AlbumToolClickListener(this, 1012, false))
        findViewById<View>(R.id.home_tool_silhouette).setOnClickListener(AlbumToolClickListener(this, 1017, false))
        findViewById<View>(R.id.home_tool_scenes).setOnClickListener(AlbumToolClickListener(this, 1018, true))
        findViewById<View>(R.id.home_tool_music_filter).setOnClickListener(AlbumToolClickListener(this, 1016, true))
        findViewById<View>(R.id.home_tool_audio_filter).setOnClickListener(AlbumToolClickListener(this, 1021, true))
        findViewById<View>(R.id.home_tool_alien).setOnClickListener(AlbumToolClickListener(this, 1020, true))

        // Ask for an in-app review on every second launch until the user has reviewed
        val appCount = TinyDB.getInstance(this).getInt("APP_COUNT_COUNT") + 1
        TinyDB.getInstance(this).putInt2("APP_COUNT_COUNT", appCount)
        val conter = TinyDB.getInstance(this).getInt("APP_COUNT_COUNT")
        val isAppReview = TinyDB.getInstance(this).getBoolean("APP_REVIEWED")
        if (conter % 2 == 0 && !isAppReview) {
            val Ratemanager = ReviewManagerFactory.create(this)
            val request = Ratemanager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val info = task.result
                    val myTask = ReviewManagerFactory.create(this@HomeActivity_New).launchReviewFlow(this@HomeActivity_New, info)
                    // The complete listener runs whether the launch succeeded or failed, so any
                    // finished attempt stops later prompts.
                    myTask.addOnCompleteListener { TinyDB.getInstance(this@HomeActivity_New).putBoolean2("APP_REVIEWED", true) }
                }
            }
        }

        if (!Utils.isPremium) {
            val adContainer = nativeAdContainer!!
            if (!Utils.isPremium && MaxUtils.isNetworkAvailable(this)) {
                // The native ad is loaded once and cached in MaxAdManager; later activities reuse
                // the cached view.
                if (MaxAdManager.nativeAd == null && MaxAdManager.nativeAdView == null) {
                    MaxAdManager.nativeAdLoader = MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", this)
                    MaxAdManager.nativeAdLoader!!.setNativeAdListener(NativeAdLoadListener(adContainer))
                    MaxAdManager.nativeAdLoader!!.loadAd()
                } else {
                    val adView = MaxAdManager.nativeAdView!!
                    val parent = adView.parent
                    // A view can have only one parent, so the cached ad view is detached from its
                    // old container before being added here; otherwise addView would throw.
                    if (parent is ViewGroup) {
                        parent.removeView(MaxAdManager.nativeAdView)
                    }
                    adContainer.addView(MaxAdManager.nativeAdView)
                }
            }
        } else {
            // Premium users never see the ad container or the subscription entries.
            layoutPremiumBanner!!.visibility = View.GONE
            layoutSubscribe!!.visibility = View.GONE
            findViewById<View>(2131363505).visibility = View.GONE
        }
    }

    /**
     * Each unregister is wrapped separately so a receiver that was never registered does not stop
     * the rest of the cleanup.
     */
    override fun onDestroy() {
        try {
            unregisterReceiver(networkReceiver)
        } catch (e: Exception) {
        }
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(rewardReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(rewardEndReceiver)
        } catch (e: Exception) {
        }

        super.onDestroy()

        try {
            SdkEntry.onExitApp(this)
        } catch (e: Exception) {
        }

        iapConnector?.clear(this)
    }

    override fun onPause() {
        super.onPause()
        // onResume restarts reward countdowns only while this flag is true, so coming back from a
        // pause lets them resume.
        PhotoVideoMaker.isAdsEnabled = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the phone-state request from onCreate is handled; an empty grantResults, as when
        // the request is interrupted, counts as not granted.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("onRequestPermission", "granted")
                val manager = overlayPermission
                // The overlay permission is asked for only after phone state is granted, and only
                // if it is still missing.
                if (manager != null && !manager.hasPermission()) {
                    Log.e("onRequestPermission", "runoverlay")
                    overlayPermission!!.requestPermission()
                }

                CalldoradoPermissions.permissionStatus = "granted"
            } else {
                CalldoradoPermissions.permissionStatus = "notGranted"
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val isban_ = Utils.showAds
        // Both reward receivers are registered on every resume; onDestroy is where they are
        // removed.
        LocalBroadcastManager.getInstance(this@HomeActivity_New).registerReceiver(
            rewardEndReceiver,
            IntentFilter("reward_time_ended")
        )
        LocalBroadcastManager.getInstance(this@HomeActivity_New).registerReceiver(
            rewardReceiver,
            IntentFilter("reward_time_start")
        )
        // While offline, a non-cancelable dialog blocks the screen and a network receiver is
        // installed to close it on reconnect; when online, the subscription is checked at once.
        if (!Utils.isNetworkAvailable(applicationContext)) {
            networkDialog = Dialog(this@HomeActivity_New, 2132018098)
            networkDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            networkDialog!!.setCancelable(false)
            networkDialog!!.setContentView(2131558621)
            if (!Utils.isNetworkAvailable(this@HomeActivity_New)) {
                try {
                    try {
                        // Any receiver from an earlier resume is removed first so only the newest
                        // one listens.
                        networkReceiver?.let { unregisterReceiver(it) }
                    } catch (e: Exception) {
                    }
                    networkReceiver = NetworkChangeReceiver()
                    val intentFilter = IntentFilter()
                    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    registerReceiver(networkReceiver, intentFilter)
                } catch (e: Exception) {
                }
            }
            val nrlyt = networkDialog!!.findViewById<RelativeLayout>(2131362798)
            // The retry area of the dialog gets its own listener, which receives this activity
            // both as the activity and as the context.
            nrlyt.setOnClickListener(NetworkRetryClickListener(this, this))

            if (!Utils.isNetworkAvailable(this@HomeActivity_New)) {
                networkDialog!!.show()
            }
            // The background is made transparent even when the dialog was not shown.
            networkDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        } else {
            iapConnector!!.checkSubscription()
        }

        // For non-premium users, each of crop and effect is handled alike: a valid reward clears
        // the white icon filter and, if the reward was shown and ads are enabled, restarts that
        // feature's countdown from the time left; otherwise the icon is filtered white.
        if (!Utils.isPremium) {
            if (Utils.isRewardedValid("crop")) {
                clearCropTintBackground()
                if (AppConfiguration.isRewardedShown("rewarded_showed_crop")) {
                    if (PhotoVideoMaker.isAdsEnabled) {
                        val timerTime =
                            AppConfiguration.getRewardedTime("rewarded_TIME_crop") - System.currentTimeMillis()
                        if (cropRewardTimer != null) {
                            cropRewardTimer!!.cancel()
                            cropRewardTimer = null
                        }
                        cropRewardTimer = CropRewardTimer(this, timerTime)
                        cropRewardTimer!!.start()
                    }
                }
            } else {
                cropIcon!!.setColorFilter(ContextCompat.getColor(applicationContext, com.calldorado.android.R.color.white))
            }
            if (Utils.isRewardedValid("effect")) {
                cleareffectTintBackground()

                if (AppConfiguration.isRewardedShown("rewarded_showed_effect")) {
                    if (PhotoVideoMaker.isAdsEnabled) {
                        val timerTime =
                            AppConfiguration.getRewardedTime("rewarded_TIME_effect") - System.currentTimeMillis()
                        if (effectRewardTimer != null) {
                            effectRewardTimer!!.cancel()
                            effectRewardTimer = null
                        }
                        effectRewardTimer = EffectRewardTimer(this, timerTime)
                        effectRewardTimer!!.start()
                    }
                }
            } else {
                effectIcon!!.setColorFilter(ContextCompat.getColor(applicationContext, com.calldorado.android.R.color.white))
            }
        } else {
            // Premium users always see both icons without the filter.
            clearCropTintBackground()
            cleareffectTintBackground()
        }
        MyCreationAdapter(this@HomeActivity_New, createdVideoPaths, remoteConfig, object :
            MyCreationAdapter.DeletClick {
            override fun onItemClick(position: Int) {
                val mediaObjects = ArrayList<MediaObject?>()
                val scenes = ArrayList<Scene>()
                for (i in 0 until 1) {
                    var mediaObject: MediaObject? = null
                    try {
                        mediaObject = MediaObject(createdVideoPaths[position])
                    } catch (e: InvalidArgumentException) {
                        e.printStackTrace()
                        return
                    }

                    val scene = VirtualVideo.createScene()
                    scene.addMedia(mediaObject)
                    scenes.add(scene)
                    mediaObjects.add(mediaObject)
                }
                val intent = Intent()
                intent.putParcelableArrayListExtra("intent_extra_scene", scenes)
                val uiConfig = SdkEntry.getSdkService().getUIConfig()
                if (uiConfig.isEnableWizard && !uiConfig.isHidePartEdit) {
                    intent.putParcelableArrayListExtra("extra_media_list", mediaObjects)
                    intent.setClass(this@HomeActivity_New, EditPreviewActivity::class.java)
                } else {
                    intent.setClass(this@HomeActivity_New, VideoEditActivity::class.java)
                }
                startActivity(intent)
                overridePendingTransition(0, 0)
            }

            override fun onDeleteClick() {
            }
        })

        // The adaptive banner is requested on every resume.
        PhotoVideoMaker.loadAdaptiveBanner2(this, bannerContainer)

        // The grid adapter is rebuilt on every resume over the current paths list.
        creationAdapter =
            CreationAdapter_Start(this@HomeActivity_New, paths, remoteConfig, object :
                CreationAdapter_Start.DeletClick {
                override fun onItemClick(position: Int) {
                    val mediaObjects = ArrayList<MediaObject?>()
                    val scenes = ArrayList<Scene>()
                    // The loop runs once and builds a one-scene list for the tapped path.
                    for (i in 0 until 1) {
                        // If MediaObject rejects the path, the tap opens nothing.
                        var mediaObject: MediaObject? = null
                        try {
                            mediaObject = MediaObject(paths[position])
                        } catch (e: InvalidArgumentException) {
                            e.printStackTrace()
                            return
                        }

                        val scene = VirtualVideo.createScene()
                        scene.addMedia(mediaObject)
                        scenes.add(scene)
                        mediaObjects.add(mediaObject)
                    }
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("intent_extra_scene", scenes)
                    val uiConfig = SdkEntry.getSdkService().getUIConfig()
                    // The wizard preview opens only when the SDK UI config enables the wizard and
                    // does not hide part editing; otherwise the full editor opens with just the
                    // scene list.
                    if (uiConfig.isEnableWizard && !uiConfig.isHidePartEdit) {
                        intent.putParcelableArrayListExtra("extra_media_list", mediaObjects)
                        intent.setClass(this@HomeActivity_New, EditPreviewActivity::class.java)
                    } else {
                        intent.setClass(this@HomeActivity_New, VideoEditActivity::class.java)
                    }
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }

                // After confirmation the file is deleted; only when delete succeeds is the item
                // removed from the list and the dialog closed, so a failed delete leaves the
                // dialog open.
                override fun onDeleteClick(position: Int) {
                    SysAlertDialog.showAlertDialog(
                        this@HomeActivity_New, "", "Do you want to delete this video ?", "No",
                        DeleteCancelClickListener(), "Yes", DialogInterface.OnClickListener { di, _ ->
                            val file = File(paths[position])
                            if (file.exists() && file.delete()) {
                                paths.removeAt(position)
                                creationAdapter!!.notifyDataSetChanged()
                                di.cancel()
                            }
                            // Here the threshold is 4: after a delete that leaves 3 videos, "View
                            // all" is hidden.
                            if (paths.size >= 4) {
                                textViewAll!!.visibility = View.VISIBLE
                            } else {
                                textViewAll!!.visibility = View.GONE
                            }
                        }
                    ).show()
                }
            })

        val lay = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        recyclerHorizontal!!.layoutManager = lay
        // Two rows that scroll sideways, so items fill each column top to bottom before moving
        // right.
        val horizontalLayout = GridLayoutManager(applicationContext, 2, GridLayoutManager.HORIZONTAL, false)
        val verticalLayout = GridLayoutManager(applicationContext, 1, GridLayoutManager.HORIZONTAL, false)
        recyclerCreations!!.layoutManager = horizontalLayout
        recyclerCreations!!.adapter = creationAdapter

        recyclerCreations!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!recyclerView.canScrollVertically(1)) {
                    if (paths.size < paths.size) {
                        var start = paths.size
                        val end: Int
                        if (paths.size - paths.size >= 50) {
                            end = start + 50
                        } else {
                            start = paths.size
                            end = start + (paths.size - start)
                        }

                        while (start < end) {
                            paths.add(paths[start])
                            start++
                        }
                        creationAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        })
        // Drafts list
        DraftListFragment.draftList = ArrayList<Any?>()
        // Drafts are loaded into a static list, and the drafts section is hidden when that list is
        // empty.
        DraftListFragment.draftList.clear()
        DraftListFragment.loadDrafts(this)

        if (DraftListFragment.draftList.size == 0) {
            layoutDrafts!!.visibility = View.GONE
        } else {
            layoutDrafts!!.visibility = View.VISIBLE
        }

        // The adapter shares the static draft list, so it shows whatever loadDrafts put there.
        draftAdapter = DraftAdapternew(this, DraftListFragment.draftList)
        val lay2 = LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        recyclerDrafts!!.layoutManager = lay2
        recyclerDrafts!!.adapter = draftAdapter
        if (!Utils.isPremium) {
            // Each hint icon disappears for good once its preference flag has been set.
            if (SharePrefHelper.getBooleanPref(MyConstants.cropOnce)) {
                draftHintIcon!!.visibility = View.GONE
            }
            if (SharePrefHelper.getBooleanPref(MyConstants.effectOnce)) {
                exportHintIcon!!.visibility = View.GONE
            }
            nativeAdContainer!!.visibility = View.VISIBLE
        } else {
            layoutPremiumBanner!!.visibility = View.GONE
            layoutSubscribe!!.visibility = View.GONE
            exportHintIcon!!.visibility = View.GONE
            draftHintIcon!!.visibility = View.GONE
            findViewById<View>(2131363505).visibility = View.GONE
            nativeAdContainer!!.visibility = View.GONE
        }
    }

    /**
     * Write, read, record-audio and camera must all be granted; a single denial, such as camera,
     * makes the result false and keeps the no-permission layout in onCreate.
     */
    fun hasStoragePermissions(): Boolean {
        val pm: PackageManager = packageManager
        val hasWritePerm = pm.checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            packageName
        ) == PackageManager.PERMISSION_GRANTED
        val hasReadPerm = pm.checkPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            packageName
        ) == PackageManager.PERMISSION_GRANTED
        val hasMicrophonePerm =
            pm.checkPermission(Manifest.permission.RECORD_AUDIO, packageName) == PackageManager.PERMISSION_GRANTED

        val hascamera =
            pm.checkPermission(Manifest.permission.CAMERA, packageName) == PackageManager.PERMISSION_GRANTED
        hasPermissions = hasWritePerm && hasReadPerm && hasMicrophonePerm && hascamera
        return hasPermissions
    }

    /**
     * Builds the camera setup almost entirely from conf and installs it on the SDK service; it
     * must run before a screen that records, as in the createProject path of onCreate.
     */
    fun initCameraConfig() {
        val sdkService = SdkEntry.getSdkService()
        val configuration = CameraConfiguration.Builder().setVideoMinTime(conf!!.videoMinTime)
            .setVideoMaxTime(conf!!.videoMaxTime)
            .useMultiShoot(conf!!.useMultiShoot)
            .setCameraUIType(1).setSingleCameraSaveToAlbum(conf!!.saveToAlbum)
            .setAudioMute(false)
            .enableFaceu(conf!!.enableFaceu)
            .setPack(authpack.getAuthPack())
            .setDefaultRearCamera(conf!!.defaultRearCamera)
            .enableAlbum(conf!!.enableCameraAlbum)
            .useCustomAlbum(conf!!.useCustomAlbum)
            .hideMV(conf!!.hideMV)
            .hidePhoto(conf!!.hidePhoto)
            .hideRec(conf!!.hideRec)
            .setCameraMVMinTime(conf!!.cameraMVMinTime)
            .setCameraMVMaxTime(conf!!.cameraMVMaxTime)
            .enableWatermark(conf!!.enableCameraWatermark)
            .setCameraTrailerTime(VEOSDBuilder.OSDState.header, 2f)
            .setCameraTrailerTime(VEOSDBuilder.OSDState.end, conf!!.cameraTrailerEndTime)
            .enableAntiChange(conf!!.enableAntiChange)
            .enableFrontMirror(conf!!.enableFrontMirror)
            .setOrientation(conf!!.orientation)
            .enablePlayMusic(conf!!.enablePlayMusic)
            .enableBeauty(conf!!.enableBeauty)
            .setCloudMusicUrl(
                if (conf!!.useNewMV) conf!!.resourceUrl else "",
                "Jason Shaw",
                "audionautix.com",
                "https://audionautix.com",
                getString(2131953146),
                "http://d.56show.com/accredit/accredit.jpg"
            )
            .setFilterUrl(if (conf!!.useNewMV) conf!!.resourceUrl else "")
            .get()
        sdkService.initConfiguration(configuration)
    }

    /**
     * Builds the editor UI and export configurations from conf, creating a default conf if none
     * exists, and installs both on the SDK service.
     */
    fun initEditorConfig() {
        if (conf == null) conf = ConfigData()
        val builder = UIConfiguration.Builder()
            .enableCollage(conf!!.enableCollage)
            .enableCover(conf!!.enableCover)
            .enableGraffiti(conf!!.enableGraffiti)
            .enableSoundEffect(conf!!.enableSoundEffect)
            .enableDewatermark(conf!!.enableDewatermark)
            .enableDraft(conf!!.enableDraft)
            .useCustomAlbum(conf!!.useCustomAlbum)
            .enableWizard(conf!!.enableWizard)
            .enableAutoRepeat(conf!!.enableAutoRepeat)
            .setVoiceLayoutType(conf!!.voiceLayoutType)
            .setAlbumSupportFormat(conf!!.albumSupportFormat)
            .setVideoProportion(conf!!.videoProportion)
            .setFilterType(3)//滤镜
            .setMediaCountLimit(conf!!.mediaCountLimit)
            .enableAlbumCamera(conf!!.enableAlbumCamera)
            .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SOUNDTRACK, conf!!.enableSoundtrack)
            .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.DUBBING, conf!!.enableDubbing)
            .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.FILTER, conf!!.enableFilter)
            .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.TITLING, conf!!.enableTitling)
            .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.SPECIAL_EFFECTS, conf!!.enableSpecialEffects)
            .setEffectUrl("http://d.56show.com/filemanage2/public/filemanage/file/appData")
            .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.EFFECTS, conf!!.enableEffects)
            .setEditAndExportModuleVisibility(UIConfiguration.EditAndExportModules.CLIP_EDITING, conf!!.enableClipEditing)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.IMAGE_DURATION_CONTROL, conf!!.enableImageDuration)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.EDIT, conf!!.enableClipEdit)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRIM, conf!!.enableClipTrim)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.VIDEO_SPEED_CONTROL, conf!!.enableSpeed)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SPLIT, conf!!.enableSplit)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.COPY, conf!!.enableCopy)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.PROPORTION, conf!!.enableProportion)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.SORT, conf!!.enableSort)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TEXT, conf!!.enableClipText)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.REVERSE, conf!!.enableReverse)
            .setClipEditingModuleVisibility(UIConfiguration.ClipEditingModules.TRANSITION, true)

        // The new-MV branch points every resource type at conf.resourceUrl, while the other branch
        // sets only the MV, music and cloud music sources.
        if (conf!!.useNewMV)
        //新MV、字幕、花字、特效、滤镜、转场、音频
            applyNewMvConfig(builder, conf!!)
        else {//旧MV
            builder.enableMV(conf!!.enableMV, "http://dianbook.17rd.com/api/shortvideo/getmvprop3")
                .setMusicUrl("http://dianbook.17rd.com/api/shortvideo/getbgmusic")
                .setCloudMusicUrl("http://dianbook.17rd.com/api/shortvideo/getcloudmusic")
        }

        val uiConfiguration = builder
            .enableLocalMusic(conf!!.enableLocalMusic)//本地音乐
            .enableTitlingAndSpecialEffectOuter(conf!!.enableTitlingEffectOuter)
            // 字幕和特效外部入口
            .get()
        // Exports are capped at 640 pixels on the long side, at 30 frames per second, with a
        // two-second trailer.
        val exportConfiguration = ExportConfiguration.Builder()
            .setSavePath(null)
            .setVideoMaxWH(640)
            .setVideoBitRate(4.0)
            .setVideoFrameRate(30)
            .setTrailerPath(conf!!.trailerPath)
            .setTrailerDuration(2f)
            .setVideoDuration(conf!!.videoDuration)
            .setImportVideoDuration(0f)
            .setWatermarkPath(if (conf!!.enableWatermark) watermarkPath else null)
            .setWatermarkShowMode(Watermark.MODE_DEFAULT)
            .enableTextWatermark(conf!!.enableTextWatermark)
            .setTextWatermarkContent("watarmark")
            .setTextWatermarkSize(10)
            .setTextWatermarkColor(Color.WHITE)
            .setTextWatermarkShadowColor(Color.BLACK)
            .setWatermarkPosition(conf!!.watermarkPosition)
            .get()
        val service = SdkEntry.getSdkService()
        // With a null SDK service nothing is installed and the earlier configuration stays in
        // effect.
        service?.initConfiguration(exportConfiguration, uiConfiguration)
    }

    /**
     * Points MV, titling, fonts, special effects, filters, transitions and music at the single
     * resource URL in the given config and returns nothing; callers go on using the same builder.
     */
    fun applyNewMvConfig(builder: UIConfiguration.Builder, config: ConfigData) {
        val mUrl = config.resourceUrl
        builder.enableNewMV(config.enableMV, mUrl)
            .setTitlingUrl(mUrl)
            .setFontUrl(mUrl)
            .setSpecialEffectsUrl(mUrl)
            .setFilterUrl(mUrl)
            .setTransitionUrl(mUrl)
            .setNewMusicUrl(mUrl)
            .setNewCloudMusicUrl(
                mUrl,
                "Jason Shaw",
                "audionautix.com",
                "https://audionautix.com",
                getString(2131953146),
                "http://d.56show.com/accredit/accredit.jpg"
            )
    }

    /**
     * Creates the table on first use; registering a code again replaces its handler.
     */
    fun registerResultHandler(what: Int, h: ActivityResultHandler) {
        if (resultHandlers == null) {
            resultHandlers = SparseArray()
        }
        resultHandlers!!.put(what, h)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Registered in onResume while offline; once a network is usable it closes the offline dialog
     * and rechecks the subscription.
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        var firstReceive = true

        override fun onReceive(context: Context, intent: Intent?) {
            if (firstReceive) {
                firstReceive = false
            }
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfoWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val networkInfoMobile =
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            // A connection counts only when Wi-Fi or mobile is available and Utils also reports
            // the network as available.
            if ((networkInfoWifi?.isAvailable == true || networkInfoMobile?.isAvailable == true) && Utils.isNetworkAvailable(context)) {
                networkDialog!!.dismiss()
                iapConnector!!.checkSubscription()
            }
        }
    }

    /**
     * exportPath is fixed at construction and is what onExportEnd passes to onVideoReady; the
     * outputPath argument of that callback is not used.
     */
    inner class ExportVideoLisenter(var exportPath: String) : ExportListener {

        var exportDialog: AlertDialog? = null
        var exportProgress: ProgressBar? = null

        override fun onExportStart() {
            val inflater = LayoutInflater.from(this@HomeActivity_New)
            val dialogView = inflater.inflate(2131558926, null)
            val textViewdialog = dialogView
                .findViewById<TextView>(2131364200)

            val layoutBannerContainer = exportDialog?.findViewById<RelativeLayout>(2131363659)

            val isban_ = Utils.showAds
            exportProgress = dialogView.findViewById<ProgressBar>(2131363449)
            val cancelBtn = dialogView.findViewById<Button>(2131362109)
            cancelBtn.setOnClickListener(ExportCancelClickListener())
            // The dialog is built from the inflated view and shown at once; touches outside it do
            // not close it.
            exportDialog = AlertDialog.Builder(this@HomeActivity_New).setView(dialogView).show()
            exportDialog!!.setCanceledOnTouchOutside(false)
        }

        /**
         * Progress is shown as amount over total; for example 50 of 200 shows a quarter.
         */
        override fun onExporting(amount: Int, total: Int): Boolean {
            if (exportProgress != null) {
                exportProgress!!.max = total
                exportProgress!!.progress = amount
            }
            return true
        }

        override fun onExportEnd(result: Int, subResult: Int, outputPath: String?) {
            try {
                exportDialog!!.dismiss()
            } catch (e: Exception) {
            }
            // Any result at or above RESULT_SUCCESS counts as success; on failure the dialog only
            // closes.
            if (result >= BaseVirtual.RESULT_SUCCESS) {
                onVideoReady(this@HomeActivity_New, exportPath)
            }
        }
    }

    /**
     * Separates single from double clicks by a 300 ms window: taps at 1000 and 1250 ms give a
     * single click and then a double click, while taps 400 ms apart give two single clicks,
     * because the first tap of a pair always fires onSingleClick.
     */
    abstract inner class DoubleClickListener : View.OnClickListener {
        /**
         * Starts at 0, so the very first click is always treated as single.
         */
        var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime < 300L) {
                onDoubleClick()
            } else {
                onSingleClick()
            }
            lastClickTime = clickTime
        }

        abstract fun onSingleClick()
        abstract fun onDoubleClick()
    }

    companion object {
        @JvmStatic
        fun initAlbumConfig(activity: HomeActivity_New) {
            val builder = UIConfiguration.Builder().useCustomAlbum(false).setAlbumSupportFormat(1)
                .setMediaCountLimit(1)
            activity.applyNewMvConfig(builder, ConfigData())
            SdkEntry.getSdkService().initConfiguration(null, builder.get())
        }

        @JvmStatic
        fun openAlbumForResult(activity: HomeActivity_New, requestCode: Int) {
            SdkEntry.openAlbum(activity, 1, requestCode)
        }

        @JvmStatic
        fun openSingleAlbum(activity: HomeActivity_New, requestCode: Int) {
            val builder = UIConfiguration.Builder()
            builder.setMediaCountLimit(1)
            SdkEntry.getSdkService().initConfiguration(null, builder.get())
            SdkEntry.openAlbum(activity, 1, requestCode)
        }

        @JvmStatic
        fun onVideoReady(activity: HomeActivity_New, path: String?) {
            Utils.exportedVideoPath = path
            SDKUtils.onVideoExport(activity, path)
            SDKUtils.onPlayVideo(activity, path)
        }

        @JvmStatic
        fun isPackageInstalled(context: Context, packageName: String?): Boolean {
            return try {
                context.packageManager.getApplicationInfo(packageName!!, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
