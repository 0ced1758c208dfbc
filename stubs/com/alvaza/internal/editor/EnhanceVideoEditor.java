// Stand-in for the engine's native render core: com.alvaza.internal.editor.EnhanceVideoEditor (not in the tree). It keeps the media, visuals and audio it is given and probes files with MediaMetadataRetriever/BitmapFactory; a snapshot draws the picture or video frame showing at that time. It has no encoder: export answers RESULT_CORE_ERROR_OPEN_VIDEO_ENCODER.
package com.alvaza.internal.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.BaseEffect;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.MediaInfo;
import com.alvaza.internal.editor.modal.VideoEncodeConfig;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.ExtraDrawFrame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class EnhanceVideoEditor implements PlaybackEditor {
    /** Export could not open a video encoder (BaseVirtual.RESULT_CORE_ERROR_OPEN_VIDEO_ENCODER). */
    public static final int ERROR_NO_ENCODER = -260;

    /** A canvas size in pixels. */
    public static class EditorCanvas {
        public int width;
        public int height;

        public EditorCanvas(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Export progress. The on* and onExport* forms are the same events; override either. */
    public interface ExportCallback {
        default void onStart(EnhanceVideoEditor editor) {
            onExportStart(editor);
        }

        default void onProgress(EnhanceVideoEditor editor, int progress, int max) {
            onExportProgress(editor, progress, max);
        }

        default void onEnd(EnhanceVideoEditor editor, int result) {
            onExportEnd(editor, result);
        }

        default void onExportStart(EnhanceVideoEditor editor) {
        }

        default void onExportProgress(EnhanceVideoEditor editor, int progress, int max) {
        }

        default void onExportEnd(EnhanceVideoEditor editor, int result) {
        }
    }

    /** Draws on a frame lent by the editor; returns what was drawn, 0 for nothing. */
    public interface ExtraDrawCallback {
        long onExtraDraw(EnhanceVideoEditor editor, M effect, long renderMs, ExtraDrawFrame frame, Object extra);
    }

    public interface MediaStatusListener {
        void onStatusUpdated(M media);
    }

    public interface InfoListener {
        boolean onInfo(EnhanceVideoEditor editor, int what, int extra, Object obj);
    }

    public interface LabelUpdateListener {
        void onLabelUpdated(BaseEffect effect);
    }

    /** Decoded PCM of the preview's sound. */
    public interface AudioDataCallbackListener {
        void onAudioBuffer(int endIndex, int startIndex, ByteBuffer buffer);
    }

    /** Renders for the engine (text glyphs and outlines). */
    public interface Renderer {
        Object render(int msg, int arg, Object obj);

        int type();
    }

    private static Context appContext;

    final List<VisualM> visuals = new ArrayList<>();
    final List<AudioObject> audios = new ArrayList<>();
    private LabelUpdateListener labelListener;
    private ExtraDrawCallback extraDrawListener;
    private boolean extraDrawEnabled;
    private boolean initialized;
    private boolean combinationMode;
    private int maxOutputSize;
    private float aspectRatio;
    private int backgroundColor = Color.BLACK;

    /** The application context the engine was initialised with. */
    public static void setContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /** Whether the native render core is loaded: never in this build. */
    public static boolean t() {
        return false;
    }

    /**
     * Probes a media file.
     *
     * @return its length in ms, 0 for a still picture, or -1 when it cannot be read
     */
    public static int getMediaInfo(String path, MediaInfo info, Object unused) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth > 0) {
            info.fill(o.outWidth, o.outHeight, 0, 0, false, false);
            return 0;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            int duration = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info.fill(parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                    duration, parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)),
                    "yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)),
                    "yes".equals(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)));
            return duration;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            release(r);
        }
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void release(MediaMetadataRetriever r) {
        try {
            r.release();
        } catch (Exception ignored) {
        }
    }

    /** A picture or video object for the file, or null when it cannot be read. */
    public static BaseEffect createMediaObject(String path) {
        MediaInfo info = new MediaInfo();
        int duration = getMediaInfo(path, info, null);
        if (duration < 0) {
            return null;
        }
        if (info.hasVideo()) {
            return new VideoObject(path, duration, info.getWidth(), info.getHeight(), info.hasAudio());
        }
        return new ImageObject(path, duration, info.getWidth(), info.getHeight());
    }

    /** With audioOnly, the file's sound as an AudioObject (null when it has none). */
    public static BaseEffect createMedia(Object unused, String path, boolean audioOnly) {
        if (!audioOnly) {
            return createMediaObject(path);
        }
        MediaInfo info = new MediaInfo();
        int duration = getMediaInfo(path, info, null);
        return duration > 0 && info.hasAudio() ? new AudioObject(path, duration) : null;
    }

    /** Whether every video frame of the file is a key frame. */
    public static boolean isAllKeyFrame(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    extractor.selectTrack(i);
                    do {
                        if ((extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) == 0) {
                            return false;
                        }
                    } while (extractor.advance());
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
        }
    }

    /** Draws the file's frame at ms (a picture at any time) scaled into out. */
    public static boolean getSnapShot(String path, Bitmap out, int ms, boolean accurate) {
        Bitmap frame = decodeFrame(path, ms, accurate);
        if (frame == null) {
            return false;
        }
        drawFitted(frame, out);
        frame.recycle();
        return true;
    }

    /**
     * The topmost picture showing at time at (ms), looking into groups, whose members are timed
     * from their group's start; local[0] gets the time inside the picture.
     */
    static ImageObject findShown(List<VisualM> visuals, int at, int[] local) {
        for (int i = visuals.size() - 1; i >= 0; i--) {
            VisualM v = visuals.get(i);
            if (v == null || at < v.getTimelineStart() || at > v.getTimelineEnd()) {
                continue;
            }
            if (v instanceof ImageObject && ((ImageObject) v).getPath() != null) {
                local[0] = at - v.getTimelineStart();
                return (ImageObject) v;
            }
            if (v instanceof MGroup) {
                MGroup g = (MGroup) v;
                List<VisualM> members = new ArrayList<>();
                for (int k = 0; k < g.getMemberCount(); k++) {
                    members.add(g.getMember(k));
                }
                ImageObject inside = findShown(members, at - g.getTimelineStart(), local);
                if (inside != null) {
                    return inside;
                }
            }
        }
        return null;
    }

    static Bitmap decodeFrame(String path, int ms, boolean accurate) {
        if (path == null) {
            return null;
        }
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture != null) {
            return picture;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            return r.getFrameAtTime(ms * 1000L,
                    accurate ? MediaMetadataRetriever.OPTION_CLOSEST : MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(r);
        }
    }

    static void drawFitted(Bitmap src, Bitmap out) {
        Canvas canvas = new Canvas(out);
        float scale = Math.max(out.getWidth() / (float) src.getWidth(), out.getHeight() / (float) src.getHeight());
        int w = Math.round(src.getWidth() * scale);
        int h = Math.round(src.getHeight() * scale);
        int left = (out.getWidth() - w) / 2;
        int top = (out.getHeight() - h) / 2;
        canvas.drawBitmap(src, null, new Rect(left, top, left + w, top + h), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    public void initialize() {
        initialized = true;
    }

    public void addMedia(ImageObject media) {
        visuals.add(media);
    }

    public void addVisual(VisualM visual) {
        if (visual != null) {
            visuals.add(visual);
        }
    }

    public void addAudio(AudioObject audio) {
        if (audio != null) {
            audios.add(audio);
        }
    }

    /** The content's length in ms: the latest end of its visuals and audio. */
    public int getDuration() {
        int d = 0;
        for (VisualM v : visuals) {
            if (v.getTimelineEnd() < Integer.MAX_VALUE) {
                d = Math.max(d, v.getTimelineEnd());
            }
        }
        for (AudioObject a : audios) {
            if (a.getTimelineEnd() < Integer.MAX_VALUE) {
                d = Math.max(d, a.getTimelineEnd());
            }
        }
        return d;
    }

    public void setCombinationMode(boolean combination) {
        combinationMode = combination;
    }

    public void setMaxOutputSize(int max) {
        maxOutputSize = max;
    }

    /** Settles the layout: output ratio, combination mode and background colour. */
    public void build(boolean preview, float aspectRatio, boolean combination, boolean a, boolean b, int bgColor) {
        this.aspectRatio = aspectRatio;
        this.combinationMode = combination;
        this.backgroundColor = bgColor;
    }

    public void setLabelListener(LabelUpdateListener listener) {
        labelListener = listener;
    }

    @Override
    public void setExtraDrawListener(ExtraDrawCallback listener) {
        extraDrawListener = listener;
    }

    @Override
    public void setExtraDrawEnabled(boolean enabled) {
        extraDrawEnabled = enabled;
    }

    /**
     * Draws the frame at ms: the background colour, then the topmost picture or video showing at
     * that time. Labels are measured and reported to the label listener.
     */
    public boolean snapshot(int ms, Bitmap out, boolean exact) {
        if (!initialized) {
            return false;
        }
        out.eraseColor(backgroundColor);
        boolean drawn = false;
        int[] local = new int[1];
        ImageObject image = findShown(visuals, ms, local);
        if (image != null) {
            Bitmap frame = decodeFrame(image.getPath(), image.getTrimStart() + local[0], exact);
            if (frame != null) {
                drawFitted(frame, out);
                frame.recycle();
                drawn = true;
            }
        }
        for (VisualM v : visuals) {
            if (v instanceof LabelObject) {
                ((LabelObject) v).measure();
                if (labelListener != null) {
                    labelListener.onLabelUpdated(v);
                }
            }
        }
        return drawn;
    }

    /** No encoder in this build: the export cannot start. */
    public int export(String path, VideoEncodeConfig video, VideoEncodeConfig.Audio audio, ExportCallback callback,
                      int maxDurationMs, boolean fast, String description) {
        return ERROR_NO_ENCODER;
    }

    /** As above; the failure is reported through the callback. */
    public void export(String path, VideoEncodeConfig video, VideoEncodeConfig.Audio audio, ExportCallback callback,
                       float maxDuration, boolean fast, String description) {
        if (callback != null) {
            callback.onEnd(this, ERROR_NO_ENCODER);
        }
    }

    /** Extra drawing needs the GL renderer: returns -1 (nothing drawn). */
    public Object extraDraw(int op, Object data) {
        return -1L;
    }

    public void cancel() {
    }

    public void cancelExport() {
    }

    public void stop() {
    }

    public void release() {
        visuals.clear();
        audios.clear();
        labelListener = null;
        extraDrawListener = null;
        initialized = false;
    }
}
