// Stand-in for the engine's native render core: com.alvaza.internal.editor.EnhancePlaybackView (not in the tree). The preview surface keeps the visuals, tracks and audio it is given and plays them on a clock (position, duration, completion); it shows the picture or video frame at the current position when prepared, paused or sought, through MediaMetadataRetriever/BitmapFactory.
package com.alvaza.internal.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.CustomDrawM;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.M;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.T;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EnhancePlaybackView extends SurfaceView implements PlaybackEditor, SurfaceHolder.Callback {
    /** onInfo what: the first frame is shown. */
    public static final int INFO_FIRST_FRAME = 4;

    /** Clock events of the preview. */
    public interface PlaybackListener {
        void onPrepared();

        void onPosition(int ms);

        void onCompletion();
    }

    private static final int TICK_MS = 40;

    private final boolean transparent;
    private final List<VisualM> visuals = new ArrayList<>();
    private final List<T> tracks = new ArrayList<>();
    private final List<AudioObject> audios = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService drawer = Executors.newSingleThreadExecutor();
    private EnhanceVideoEditor.InfoListener infoListener;
    private EnhanceVideoEditor.MediaStatusListener statusListener;
    private EnhanceVideoEditor.ExtraDrawCallback extraDrawListener;
    private EnhanceVideoEditor.AudioDataCallbackListener audioListener;
    private SurfaceRenderer.RendererStateListener rendererListener;
    private SurfaceRenderer renderer;
    private PlaybackListener playbackListener;
    private final List<String> customFilters = new ArrayList<>();
    private boolean built;
    private boolean playing;
    private int position;
    private long startedAt;
    private int startedPos;
    private int maximumWH = 1080;
    private float aspectRatio;
    private int layoutMode = 1;
    private int viewBackgroundColor;
    private int previewFrameRate = 30;
    private int swDecoderSize;
    private boolean calcSquare;
    private boolean zoom;
    private boolean extraDrawEnabled;
    private final Point offset = new Point();
    private float scale = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position = (int) Math.min(getDuration(), startedPos + SystemClock.uptimeMillis() - startedAt);
            if (playbackListener != null) {
                playbackListener.onPosition(position);
            }
            if (position >= getDuration()) {
                playing = false;
                showFrame();
                if (playbackListener != null) {
                    playbackListener.onCompletion();
                }
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public EnhancePlaybackView(Context context, AttributeSet attrs, boolean transparent) {
        super(context, attrs);
        this.transparent = transparent;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Rect r = holder.getSurfaceFrame();
        renderer = new SurfaceRenderer(r.width(), r.height(), viewBackgroundColor);
        if (rendererListener != null) {
            rendererListener.onRendererCreated(renderer);
            rendererListener.onSurfaceCreated(renderer);
            rendererListener.onRendererReady(renderer);
        }
        showFrame();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        renderer = new SurfaceRenderer(width, height, viewBackgroundColor);
        if (rendererListener != null) {
            rendererListener.onRendererSizeChanged(renderer, width, height);
            rendererListener.onSurfaceChanged(renderer, width, height);
        }
        showFrame();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (rendererListener != null && renderer != null) {
            rendererListener.onRendererDestroyed(renderer);
        }
        renderer = null;
    }

    // ---- content ----

    public boolean addVisual(VisualM visual, VisualM before, boolean group, boolean ignoreSort) {
        if (visual == null) {
            return false;
        }
        visuals.remove(visual);
        int i = before == null ? -1 : visuals.indexOf(before);
        visuals.add(i < 0 ? visuals.size() : i, visual);
        return true;
    }

    /** Puts the visual under all others. */
    public void setBackground(VisualM visual) {
        visuals.remove(visual);
        visuals.add(0, visual);
    }

    public boolean removeVisual(VisualM visual, boolean ignoreSort) {
        return visuals.remove(visual);
    }

    public boolean addTrack(T track, boolean ignoreSort) {
        return track != null && tracks.add(track);
    }

    /** Replaces the tracks with this one. */
    public boolean setTrack(T track, boolean ignoreSort) {
        tracks.clear();
        return addTrack(track, ignoreSort);
    }

    /** mode 0 adds, 2 inserts first, 1 removes (a null audio clears all). */
    public void setAudio(AudioObject audio, int mode) {
        if (mode == 1) {
            if (audio == null) {
                audios.clear();
            } else {
                audios.remove(audio);
            }
        } else if (audio != null && !audios.contains(audio)) {
            audios.add(mode == 2 ? 0 : audios.size(), audio);
        }
    }

    public void updateMedia(M media) {
        if (statusListener != null) {
            statusListener.onStatusUpdated(media);
        }
    }

    public void refreshGroup(MGroup group, boolean now) {
        group.refresh(now);
        refresh();
    }

    /** Draws a group through the custom-draw layer (marks both for the next frame). */
    public void drawGroup(MGroup group, CustomDrawM draw, boolean a, boolean b) {
        group.setDirty(true);
        draw.setDirty(true);
    }

    public int registerCustomFilter(String shader) {
        customFilters.add(shader);
        return customFilters.size();
    }

    public void refresh() {
        if (!playing) {
            showFrame();
        }
    }

    // ---- playback clock ----

    public void build() {
        built = true;
        position = 0;
        if (playbackListener != null) {
            playbackListener.onPrepared();
        }
        if (infoListener != null) {
            infoListener.onInfo(null, INFO_FIRST_FRAME, 0, null);
        }
        showFrame();
    }

    public boolean isBuilt() {
        return built;
    }

    /** The timeline's length in ms: the latest end of the visuals and audio. */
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

    public int getCurrentPosition() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        if (!built || playing) {
            return;
        }
        if (position >= getDuration()) {
            position = 0;
        }
        playing = true;
        startedPos = position;
        startedAt = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    public void pause() {
        if (playing) {
            tick.run();
            playing = false;
            handler.removeCallbacks(tick);
            showFrame();
        }
    }

    public void seekTo(int ms) {
        position = Math.max(0, Math.min(ms, getDuration()));
        startedPos = position;
        startedAt = SystemClock.uptimeMillis();
        if (!playing) {
            showFrame();
        }
    }

    public void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }

    /** Shows the topmost picture or video frame at the current position. */
    private void showFrame() {
        final SurfaceHolder holder = getHolder();
        if (renderer == null || drawer.isShutdown()) {
            return;
        }
        final int at = position;
        final List<VisualM> snapshot = new ArrayList<>(visuals);
        drawer.execute(new Runnable() {
            @Override
            public void run() {
                int[] local = new int[1];
                ImageObject img = EnhanceVideoEditor.findShown(snapshot, at, local);
                Bitmap frame = img == null ? null
                        : EnhanceVideoEditor.decodeFrame(img.getPath(), img.getTrimStart() + local[0], false);
                Canvas canvas = holder.getSurface().isValid() ? holder.lockCanvas() : null;
                if (canvas == null) {
                    return;
                }
                try {
                    canvas.drawColor(transparent ? 0 : viewBackgroundColor | 0xFF000000);
                    if (frame != null) {
                        float s = Math.min(canvas.getWidth() / (float) frame.getWidth(),
                                canvas.getHeight() / (float) frame.getHeight());
                        int w = Math.round(frame.getWidth() * s);
                        int h = Math.round(frame.getHeight() * s);
                        int l = (canvas.getWidth() - w) / 2;
                        int t = (canvas.getHeight() - h) / 2;
                        canvas.drawBitmap(frame, null, new Rect(l, t, l + w, t + h), null);
                    }
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                    if (frame != null) {
                        frame.recycle();
                    }
                }
            }
        });
    }

    public void reset() {
        pause();
        visuals.clear();
        tracks.clear();
        audios.clear();
        built = false;
        position = 0;
    }

    public void release() {
        reset();
        drawer.shutdown();
    }

    // ---- layout ----

    public void setMaximumWH(int max) {
        maximumWH = max;
    }

    public void setFixedAspectRatio(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public void setCalcSquare(boolean calcSquare) {
        this.calcSquare = calcSquare;
    }

    /** 0 stretch, 1 fit, 2 fill. */
    public void setLayoutMode(int mode) {
        // The engine's modes are 0 stretch, 1 fit and 2 fill, but this stub stores the mode
        // without using it: showFrame always scales the frame to fit, centred.
        layoutMode = mode;
        requestLayout();
    }

    /** Preview size: the longer side is the maximum, the other follows the ratio. */
    public int getVideoWidth() {
        if (aspectRatio <= 0) {
            return getWidth();
        }
        return aspectRatio >= 1 ? maximumWH : Math.round(maximumWH * aspectRatio);
    }

    public int getVideoHeight() {
        if (aspectRatio <= 0) {
            return getHeight();
        }
        return aspectRatio >= 1 ? Math.round(maximumWH / aspectRatio) : maximumWH;
    }

    public EnhanceVideoEditor.EditorCanvas getEditorViewSize() {
        return new EnhanceVideoEditor.EditorCanvas(getWidth(), getHeight());
    }

    public Point getPosition() {
        return new Point(offset);
    }

    public void setPositionAndScale(int x, int y, float scale) {
        offset.set(x, y);
        this.scale = scale;
    }

    public void resetPositionAndScale() {
        setPositionAndScale(0, 0, 1f);
    }

    public void enableZoom(boolean enable) {
        zoom = enable;
    }

    public void setViewBackgroundColor(int color) {
        viewBackgroundColor = color;
        refresh();
    }

    public void setPreviewFrameRate(int fps) {
        previewFrameRate = fps;
    }

    public void setSWDecoderSize(int area) {
        swDecoderSize = area;
    }

    // ---- listeners ----

    public void setOnInfoListener(EnhanceVideoEditor.InfoListener listener) {
        infoListener = listener;
    }

    public void setMediaObjectStatusUpdatedListener(EnhanceVideoEditor.MediaStatusListener listener) {
        statusListener = listener;
    }

    public void setRendererStateListener(SurfaceRenderer.RendererStateListener listener) {
        rendererListener = listener;
    }

    public void setAudioDataCallbackListener(EnhanceVideoEditor.AudioDataCallbackListener listener) {
        // The engine delivers the preview's decoded PCM through this listener; this stub only
        // stores it and never calls it, and the audio objects affect only getDuration.
        audioListener = listener;
    }

    @Override
    public void setExtraDrawListener(EnhanceVideoEditor.ExtraDrawCallback listener) {
        // The engine calls this to draw on a frame it lends; this stub stores the callback and the
        // enabled flag but never calls the callback.
        extraDrawListener = listener;
    }

    @Override
    public void setExtraDrawEnabled(boolean enabled) {
        extraDrawEnabled = enabled;
    }
}
