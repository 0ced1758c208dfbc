package com.dordavia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alvaza.BaseVirtual;
import com.alvaza.VirtualVideo;
import com.alvaza.exception.InitializeException;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.Watermark;
import com.alvaza.utils.ExportUtils;
import com.alvaza.utils.internal.SdkInitializer;
import com.dordavia.callback.ICompressVideoCallback;
import com.dordavia.manager.CompressConfiguration;
import com.dordavia.manager.EditObject;
import com.dordavia.manager.ExportConfiguration;
import com.dordavia.manager.TrimConfiguration;
import com.dordavia.manager.UIConfiguration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The editing SDK's entry: opens its screens (album, camera, trim, editor and the single-video
 * tools) and runs exports and compression through the engine (com.alvaza). A screen opened with a
 * request code answers the caller's onActivityResult with the extras named below.
 */
public final class SdkEntry {
    // Extras the callers read back.
    /** ArrayList<String>: the album's picked paths. */
    static final String ALBUM_RESULT = "album_result";
    /** String: the edited (exported) video. */
    static final String EDIT_RESULT = "edit_result";
    static final String MIME_TYPE = "mime_type";
    /** ArrayList<Scene> into the editors; one Scene into the trim screen and into and out of the crop and speed screens. */
    static final String EXTRA_SCENE = "intent_extra_scene";
    /** ArrayList<MediaObject>. */
    static final String EXTRA_MEDIA_LIST = "extra_media_list";
    static final String CAMERA_VIDEO_PATH = "intent_key_video_path";
    static final String CAMERA_PICTURE_PATH = "intent_key_picture_path";
    static final String CAMERA_FACEU = "intent_key_faceu";
    static final String TRIM_MEDIA_PATH = "trim_media_path";
    static final String TRIM_START_TIME = "trim_start_time";
    static final String TRIM_END_TIME = "trim_end_time";
    static final String TRIM_CROP_RECT = "trim_crop_rect";
    /** Result codes: the album's "camera" and the camera's "album" buttons. */
    static final int RESULT_ALBUM_TO_CAMERA = 11;
    static final int RESULT_CAMERA_TO_ALBUM = 10;

    // Extras between this class and its screens.
    static final String EXTRA_ALBUM_FORMAT = "album_format";
    static final String EXTRA_ALBUM_LIMIT = "album_limit";
    /** The album opens the editor with what is picked instead of returning it. */
    static final String EXTRA_ALBUM_TO_EDIT = "album_to_edit";
    /** The album returns MediaObjects under EXTRA_MEDIA_LIST (AE templates). */
    static final String EXTRA_ALBUM_AE = "album_ae";
    /** The tool an editor screen was opened for; its title. */
    static final String EXTRA_TOOL = "edit_tool";
    /** The preview plays over and over. */
    static final String EXTRA_REPEAT = "edit_repeat";
    static final String EXTRA_DRAFT_ID = "draft_id";
    /** The crop or speed screen exports on Done and answers EDIT_RESULT, instead of the scene. */
    static final String EXTRA_EXPORT_ON_DONE = "export_on_done";

    private static final SdkService SERVICE = new SdkService();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;
    private static VirtualVideo exporting;
    private static VirtualVideo compressing;
    private static volatile boolean compressCancelled;
    private static String lastStamp;
    private static int sameStamp;

    private SdkEntry() {
    }

    /** Readies the engine for the application; false when it cannot be. */
    public static boolean initialize(Context context) {
        try {
            SdkInitializer.initialize(context.getApplicationContext());
            initialized = true;
        } catch (InitializeException e) {
            initialized = false;
        }
        return initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static SdkService getSdkService() {
        return SERVICE;
    }

    // ---- Screens -------------------------------------------------------------------------------

    /** Starts for a result from an Activity; from any other context, as a new task without one. */
    public static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static Intent albumIntent(Context context, int format) {
        UIConfiguration ui = SERVICE.getUIConfig();
        return new Intent(context, SelectMediaActivity.class)
                .putExtra(EXTRA_ALBUM_FORMAT, format)
                .putExtra(EXTRA_ALBUM_LIMIT, ui.mediaCountLimit);
    }

    /**
     * The album; answers ALBUM_RESULT. format: 0 any media, 1 videos only, 2 pictures only. With
     * the album camera enabled, its camera button answers RESULT_ALBUM_TO_CAMERA.
     */
    public static void openAlbum(Context context, int format, int requestCode) {
        start(context, albumIntent(context, format), requestCode);
    }

    /** The album, then the editor with what is picked; nothing comes back. */
    public static void selectMedia(Context context) {
        context.startActivity(albumIntent(context, SERVICE.getUIConfig().albumSupportFormat)
                .putExtra(EXTRA_ALBUM_TO_EDIT, true)
                .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The album, then the editor with what is picked; the editor answers EDIT_RESULT. */
    public static void selectMedia(Context context, int requestCode) {
        start(context, albumIntent(context, SERVICE.getUIConfig().albumSupportFormat)
                .putExtra(EXTRA_ALBUM_TO_EDIT, true), requestCode);
    }

    /** One scene per readable path; null and empty paths are skipped. */
    static ArrayList<Scene> scenes(List<String> paths) throws InvalidArgumentException {
        ArrayList<Scene> scenes = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    Scene scene = VirtualVideo.createScene();
                    scene.addMedia(new MediaObject(path));
                    scenes.add(scene);
                }
            }
        }
        if (scenes.isEmpty()) {
            throw new InvalidArgumentException("No media to edit.");
        }
        return scenes;
    }

    /**
     * The editor for the scenes: the wizard (EditPreviewActivity) when the UI configuration enables
     * it and shows part editing, else VideoEditActivity.
     */
    public static Intent editorIntent(Context context, ArrayList<Scene> scenes) {
        Intent intent = new Intent().putParcelableArrayListExtra(EXTRA_SCENE, scenes);
        UIConfiguration ui = SERVICE.getUIConfig();
        if (ui.isEnableWizard() && !ui.isHidePartEdit()) {
            ArrayList<MediaObject> media = new ArrayList<>();
            for (Scene scene : scenes) {
                media.addAll(scene.getAllMedia());
            }
            intent.putParcelableArrayListExtra(EXTRA_MEDIA_LIST, media);
            intent.setClass(context, EditPreviewActivity.class);
        } else {
            intent.setClass(context, VideoEditActivity.class);
        }
        return intent.putExtra(EXTRA_REPEAT, ui.enableAutoRepeat);
    }

    /** The editor with the media; answers EDIT_RESULT. */
    public static void editMedia(Context context, List<String> paths, int requestCode) throws InvalidArgumentException {
        start(context, editorIntent(context, scenes(paths)), requestCode);
    }

    /** The editor with one video, its part and crop kept from trimming. */
    public static void editMedia(Context context, EditObject media, int requestCode) throws InvalidArgumentException {
        List<String> paths = new ArrayList<>();
        paths.add(media.getMediaPath());
        ArrayList<Scene> scenes = scenes(paths);
        media.applyTo(scenes.get(0).getAllMedia().get(0));
        start(context, editorIntent(context, scenes), requestCode);
    }

    /** The camera; answers CAMERA_VIDEO_PATH / CAMERA_PICTURE_PATH, or RESULT_CAMERA_TO_ALBUM. */
    public static void record(Context context, int requestCode) {
        start(context, new Intent(context, CameraActivity.class), requestCode);
    }

    private static void checkFile(String path) throws InvalidArgumentException {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            throw new InvalidArgumentException("No such media: " + path);
        }
    }

    /**
     * The trim screen. With the trim configuration's return mode 0 it exports the part and answers
     * it as TRIM_MEDIA_PATH and EDIT_RESULT; with 1 it answers the video's TRIM_MEDIA_PATH,
     * TRIM_START_TIME, TRIM_END_TIME (seconds) and TRIM_CROP_RECT.
     */
    public static void trimVideo(Context context, String path, int requestCode) throws InvalidArgumentException {
        start(context, sceneIntent(context, TrimActivity.class, path), requestCode);
    }

    /** VideoEditActivity opened for one tool over the media; answers EDIT_RESULT. */
    private static void tool(Context context, String tool, List<String> paths, boolean repeat, int requestCode)
            throws InvalidArgumentException {
        start(context, new Intent(context, VideoEditActivity.class)
                .putParcelableArrayListExtra(EXTRA_SCENE, scenes(paths))
                .putExtra(EXTRA_TOOL, tool)
                .putExtra(EXTRA_REPEAT, repeat), requestCode);
    }

    private static void tool(Context context, String tool, String path, int requestCode) throws InvalidArgumentException {
        checkFile(path);
        List<String> paths = new ArrayList<>();
        paths.add(path);
        tool(context, tool, paths, false, requestCode);
    }

    /** The trim, crop or speed screen with the video as its scene. */
    private static Intent sceneIntent(Context context, Class<?> screen, String path) throws InvalidArgumentException {
        checkFile(path);
        List<String> paths = new ArrayList<>();
        paths.add(path);
        return new Intent(context, screen).putExtra(EXTRA_SCENE, scenes(paths).get(0));
    }

    /** The crop / speed screen for one video, exporting on Done; answers EDIT_RESULT. */
    private static void sceneTool(Context context, Class<?> screen, String path, int requestCode) throws InvalidArgumentException {
        start(context, sceneIntent(context, screen, path).putExtra(EXTRA_EXPORT_ON_DONE, true), requestCode);
    }

    public static void videoCrop(Context context, String path, int requestCode) throws InvalidArgumentException {
        sceneTool(context, CropRotateMirrorHomeActivity.class, path, requestCode);
    }

    public static void videoSpeed(Context context, String path, int requestCode) throws InvalidArgumentException {
        sceneTool(context, SpeedPreviewHomeActivity.class, path, requestCode);
    }

    public static void videoEffect(Context context, String path, int requestCode) throws InvalidArgumentException {
        tool(context, "Effects", path, requestCode);
    }

    public static void videoFilter(Context context, String path, int requestCode) throws InvalidArgumentException {
        tool(context, "Filter", path, requestCode);
    }

    public static void videoReverse(Context context, String path, int requestCode) throws InvalidArgumentException {
        tool(context, "Reverse", path, requestCode);
    }

    public static void videoSoundEffect(Context context, String path, int requestCode) throws InvalidArgumentException {
        tool(context, "Sound effect", path, requestCode);
    }

    public static void videoTon(Context context, String path, int requestCode) throws InvalidArgumentException {
        tool(context, "Voice change", path, requestCode);
    }

    public static void silhouette(Context context, String path, int requestCode) throws InvalidArgumentException {
        tool(context, "Silhouette", path, requestCode);
    }

    public static void musicFilter(Context context, List<String> paths, int requestCode) throws InvalidArgumentException {
        tool(context, "Music filter", paths, false, requestCode);
    }

    public static void virtualAudioFilter(Context context, List<String> paths, int requestCode) throws InvalidArgumentException {
        tool(context, "Audio filter", paths, false, requestCode);
    }

    public static void alien(Context context, List<String> paths, int requestCode) throws InvalidArgumentException {
        tool(context, "Alien", paths, false, requestCode);
    }

    public static void quik(Context context, List<String> paths, int requestCode) throws InvalidArgumentException {
        tool(context, "Quik", paths, false, requestCode);
    }

    /** repeat: the animation preview plays over and over. */
    public static void onAnimation(Context context, List<String> paths, boolean repeat, int requestCode) {
        try {
            tool(context, "Animation", paths, repeat, requestCode);
        } catch (InvalidArgumentException e) {
            // No readable media: nothing to animate, nothing opens.
        }
    }

    /** repeat: the animation preview plays over and over. */
    public static void AEAnimation(Context context, List<String> paths, int requestCode, boolean repeat)
            throws InvalidArgumentException {
        tool(context, "AE animation", paths, repeat, requestCode);
    }

    // ---- Export --------------------------------------------------------------------------------

    /**
     * Passes the engine's progress and end on from the main thread; the start is told once by
     * runExport, before anything else, so a listener always hears it before the end. A false from
     * the listener's onExporting cancels at the engine's next progress call; atEnd runs before the
     * listener hears the end.
     */
    private static ExportListener onMain(ExportListener listener, Runnable atEnd) {
        return new ExportListener() {
            private volatile boolean stop;

            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                MAIN.post(() -> {
                    if (!listener.onExporting(progress, max)) {
                        stop = true;
                    }
                });
                return !stop;
            }

            @Override
            public void onExportEnd(int result, int extra, String info) {
                MAIN.post(() -> {
                    atEnd.run();
                    listener.onExportEnd(result, extra, info);
                });
            }
        };
    }

    /** The scenes as one video; the watermark and trailer may be null. */
    private static VirtualVideo build(List<Scene> scenes, Watermark watermark, Trailer trailer) {
        VirtualVideo video = new VirtualVideo();
        for (Scene scene : scenes) {
            video.addScene(scene);
        }
        if (watermark != null) {
            video.setWatermark(watermark);
        }
        if (trailer != null) {
            video.setTrailer(trailer);
        }
        return video;
    }

    /** Exports as the one cancelExport stops; it stays that one until it ends. */
    private static void runExport(Context context, VirtualVideo video, String outputPath, VideoConfig config,
                                  ExportListener listener) {
        synchronized (SdkEntry.class) {
            exporting = video;
        }
        MAIN.post(listener::onExportStart);
        video.export(context, outputPath, config, onMain(listener, () -> {
            synchronized (SdkEntry.class) {
                if (exporting == video) {
                    exporting = null;
                }
            }
        }));
    }

    /** Exports the media, one scene each, to outputPath through the listener. */
    public static void exportVideo(Context context, VideoConfig config, List<String> paths, String outputPath,
                                   Watermark watermark, Trailer trailer, ExportListener listener)
            throws InvalidArgumentException {
        runExport(context, build(scenes(paths), watermark, trailer), outputPath, config, listener);
    }

    /** Stops the running exportVideo or draft export; the listener hears WHAT_EXPORT_CANCEL. */
    public static synchronized void cancelExport() {
        if (exporting != null) {
            exporting.cancelExport();
        }
    }

    /** The folder exports go to: the export configuration's, else the app's Movies folder. */
    static String saveDir(Context context) {
        String dir = SERVICE.getExportConfig().saveDir;
        if (TextUtils.isEmpty(dir)) {
            File movies = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            dir = (movies != null ? movies : context.getFilesDir()).getAbsolutePath();
        }
        new File(dir).mkdirs();
        return dir;
    }

    /** A dated file name in dir, e.g. Video_20240131_142501.mp4; later ones in the same second end _1, _2, ... */
    static synchronized String newOutputPath(String dir, String prefix, String ext) {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        if (stamp.equals(lastStamp)) {
            sameStamp++;
        } else {
            lastStamp = stamp;
            sameStamp = 0;
        }
        String name = sameStamp == 0 ? stamp : stamp + "_" + sameStamp;
        return new File(dir, prefix + name + ext).getAbsolutePath();
    }

    /** The export configuration's output settings, sized from the first media's shape. */
    private static VideoConfig exportVideoConfig(List<Scene> scenes) {
        ExportConfiguration export = SERVICE.getExportConfig();
        VideoConfig config = new VideoConfig();
        config.setVideoFrameRate(export.videoFrameRate);
        config.setVideoEncodingBitRate((int) (export.videoBitRate * 1000 * 1000));
        float ratio = shownRatio(scenes.get(0).getAllMedia().get(0));
        if (ratio > 0) {
            config.setAspectRatio(export.videoMaxWH, ratio);
        }
        return config;
    }

    /** Width over height of the media as shown: its clip, else the whole picture as turned; 0 unknown. */
    private static float shownRatio(MediaObject media) {
        Rect clip = media.getClipRect();
        if (clip != null && !clip.isEmpty()) {
            return clip.width() / (float) clip.height();
        }
        return media.getWidth() > 0 && media.getHeight() > 0 ? media.getWidth() / (float) media.getHeight() : 0;
    }

    private static Watermark exportWatermark() {
        ExportConfiguration export = SERVICE.getExportConfig();
        if (TextUtils.isEmpty(export.watermarkPath)) {
            return null;
        }
        Watermark watermark = new Watermark(export.watermarkPath);
        watermark.setShowRect(export.watermarkShowRectF);
        watermark.setShowMode(export.watermarkShowMode);
        return watermark;
    }

    private static Trailer exportTrailer() {
        ExportConfiguration export = SERVICE.getExportConfig();
        return TextUtils.isEmpty(export.trailerPath) ? null
                : new Trailer(export.trailerPath, export.trailerDuration, 0.5f);
    }

    /**
     * Exports with the export configuration's settings; setup, when not null, puts a tool's
     * settings (effects, sound) on the video first. Returns the output path.
     */
    static String exportWithConfig(Context context, ArrayList<Scene> scenes, Consumer<VirtualVideo> setup,
                                   ExportListener listener) {
        String output = newOutputPath(saveDir(context), "Video_", ".mp4");
        VirtualVideo video = build(scenes, exportWatermark(), exportTrailer());
        if (setup != null) {
            setup.accept(video);
        }
        runExport(context, video, output, exportVideoConfig(scenes), listener);
        return output;
    }

    /** Exports the trimmed scenes at the trim configuration's size and bit rate; returns the output path. */
    static String exportTrimmed(Context context, ArrayList<Scene> scenes, ExportListener listener) {
        TrimConfiguration trim = SERVICE.getTrimConfig();
        VideoConfig config = new VideoConfig();
        float ratio = shownRatio(scenes.get(0).getAllMedia().get(0));
        if (trim.videoMaxWH > 0 && ratio > 0) {
            config.setAspectRatio(trim.videoMaxWH, ratio);
        }
        if (trim.videoBitRate > 0) {
            config.setVideoEncodingBitRate((int) (trim.videoBitRate * 1000 * 1000));
        }
        String output = newOutputPath(saveDir(context), "Trim_", ".mp4");
        runExport(context, build(scenes, null, null), output, config, listener);
        return output;
    }

    /** Exports the first media played backwards (the engine's reverse export); returns the output path. */
    static String exportReversed(Context context, ArrayList<Scene> scenes, ExportListener listener) {
        String output = newOutputPath(saveDir(context), "Reverse_", ".mp4");
        MAIN.post(listener::onExportStart);
        VirtualVideo[] video = new VirtualVideo[1];
        video[0] = ExportUtils.reverseExport(context, scenes.get(0).getAllMedia().get(0), output,
                exportVideoConfig(scenes), onMain(listener, () -> {
                    synchronized (SdkEntry.class) {
                        if (exporting == video[0]) {
                            exporting = null;
                        }
                    }
                }));
        synchronized (SdkEntry.class) {
            exporting = video[0];
        }
        return output;
    }

    // ---- Drafts --------------------------------------------------------------------------------

    /** The saved drafts, newest first. */
    public static List<IShortVideoInfo> getDraftList(Context context) {
        return DraftStore.list(context);
    }

    /** The editor with the draft's media; saving a draft there replaces this one. Answers EDIT_RESULT. */
    public static void onEditDraft(Context context, IShortVideoInfo info, int requestCode) throws InvalidArgumentException {
        if (!(info instanceof DraftStore.Draft)) {
            throw new InvalidArgumentException("Not a saved draft.");
        }
        DraftStore.Draft draft = (DraftStore.Draft) info;
        start(context, editorIntent(context, scenes(draft.mediaPaths)).putExtra(EXTRA_DRAFT_ID, draft.id), requestCode);
    }

    /** Exports the draft with the export configuration's settings; returns where it goes. */
    public static String onExportDraft(Context context, IShortVideoInfo info, ExportListener listener)
            throws InvalidArgumentException {
        if (!(info instanceof DraftStore.Draft)) {
            throw new InvalidArgumentException("Not a saved draft.");
        }
        return exportWithConfig(context, scenes(((DraftStore.Draft) info).mediaPaths), null, listener);
    }

    public static boolean deleteDraft(Context context, IShortVideoInfo info) {
        return DraftStore.delete(context, info);
    }

    // ---- Compression ---------------------------------------------------------------------------

    /**
     * Re-encodes the video with the compress configuration into its save folder. The callback hears
     * the start at once, then progress, and the output or an error, on the main thread.
     */
    public static void onCompressVideo(Context context, String path, ICompressVideoCallback callback) {
        CompressConfiguration conf = SERVICE.getCompressConfig();
        callback.onCompressStart();
        ArrayList<Scene> scenes;
        try {
            checkFile(path);
            List<String> paths = new ArrayList<>();
            paths.add(path);
            scenes = scenes(paths);
        } catch (InvalidArgumentException e) {
            callback.onCompressError(e.getMessage());
            return;
        }
        String dir = TextUtils.isEmpty(conf.savePath) ? saveDir(context) : conf.savePath;
        new File(dir).mkdirs();
        String output = newOutputPath(dir, "Compress_", ".mp4");
        VideoConfig config = new VideoConfig();
        if (conf.videoWidth > 0 && conf.videoHeight > 0) {
            config.setVideoSize(conf.videoWidth, conf.videoHeight);
        }
        config.setVideoEncodingBitRate((int) (conf.bitRate * 1000 * 1000));
        config.setVideoFrameRate(conf.frameRate);
        config.enableHWEncoder(conf.enableHWCode);
        Watermark watermark = null;
        String watermarkPath = SERVICE.getExportConfig().watermarkPath;
        if (conf.enableWatermark && !TextUtils.isEmpty(watermarkPath)) {
            watermark = new Watermark(watermarkPath);
            watermark.setShowRect(conf.watermarkPosition);
        }
        compressCancelled = false;
        VirtualVideo video = build(scenes, watermark, null);
        synchronized (SdkEntry.class) {
            compressing = video;
        }
        video.export(context, output, config, new ExportListener() {
            @Override
            public void onExportStart() {
            }

            @Override
            public boolean onExporting(int progress, int max) {
                MAIN.post(() -> callback.onProgress(progress, max));
                return !compressCancelled;
            }

            @Override
            public void onExportEnd(int result, int extra, String info) {
                MAIN.post(() -> {
                    synchronized (SdkEntry.class) {
                        if (compressing == video) {
                            compressing = null;
                        }
                    }
                    if (result >= BaseVirtual.RESULT_SUCCESS) {
                        callback.onCompressComplete(output);
                    } else {
                        new File(output).delete();
                        callback.onCompressError(info != null ? info : "Compression failed (" + result + ")");
                    }
                });
            }
        });
    }

    public static synchronized void cancelCompressVideo() {
        compressCancelled = true;
        if (compressing != null) {
            compressing.cancelExport();
        }
    }

    /** The app is closing: stops any export or compression still running. */
    public static void onExitApp(Context context) {
        cancelExport();
        cancelCompressVideo();
    }
}
