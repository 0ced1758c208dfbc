package com.alvaza.recorder;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.SurfaceTextureHolder;
import com.alvaza.recorder.modal.Frame;

import java.io.IOException;
import java.lang.ref.WeakReference;

import unnamed.ApiParamHelper;
import unnamed.Helpers;
import unnamed.MessageUtils;

// ----------------------------------------------------------------------
//  RecordMediaPlayer
// ----------------------------------------------------------------------
class RecordMediaPlayer {
    
    public String TAG = "RecorderCore(player)";

    /**
     * Never assigned in Java. Zero means there is no native player, and most calls skip native
     * work then.
     */
    private long m_nNativeContext;
    public long lastEventTime;
    private Frame source;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnInfoListener onInfoListener;
    private OnProgressListener onProgressListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnErrorListener onErrorListener;
    private EventHandler eventHandler;

    private boolean prepared;
    private boolean prepareRequested;

    private boolean startWhenReady;
    private boolean pauseWhenReady;
    /**
     * -1 means no seek is waiting; only values >= 0 are applied on prepare.
     */
    private int pendingSeekPosition = -1;

    public native void native_setMixFactor(float factor);

    private RecorderPreviewUtil previewUtil;

    public RecordMediaPlayer() {
        this(null);
    }

    public RecordMediaPlayer(RecorderPreviewUtil provider) {
        initialize();
        previewUtil = provider;
    }

    public static native void native_init();

    /*
     * Sets the video output surface.
     * @param surface The new surface.
     */
    private native void native_setVideoSurface(Surface surface);

    /**
     * Sets the data source file path.
     *
     * @param path the path of the file
     */
    private native void native_setDataSource(String path);

    /**
     * Prepares the player for playback, asynchronously.
     */
    private native void native_prepareAsync();

    /**
     * Starts or resumes playback.
     */
    private native void native_start();

    private native void native_setOutputFrame(Object frame);

    /**
     * Checks whether the player is playing.
     *
     * @return true if currently playing, false otherwise
     */
    private native boolean native_isPlaying();

    /**
     * Gets the current playback position.
     */
    private native int native_getCurrentPosition();

    /**
     * Gets the duration of the file.
     */
    private native int native_getDuration();

    /**
     * Pauses playback.
     */
    private native void native_pause();

    /**
     * Releases the native resources associated with this player.
     */
    private native void native_release();

    /**
     * Resets the player to its uninitialized state.
     */
    private native void native_reset();

    /**
     * Stops playback.
     */
    private native void native_stop();

    /**
     * Seeks to specified time position.
     *
     * @param msec the offset from the start to seek to
     */
    private native void native_seekTo(int msec);

    private native void native_setTimeRange(int start, int end);

    /*mute*/
    private native void native_mute(boolean mute);

    private native void native_setMixHandle(Object mixer);

    private native void native_setSpeed(double ds);

    private native void native_setAutoRepeat(boolean isAutoRepeat);

    /**
     * Declared synchronized, so snapshot calls on one player do not overlap.
     */
    private native synchronized boolean native_getSnapshot(long msec,
            Bitmap bitmap, boolean scaled);

    private native void native_enableHWDecoder(boolean enable);

    // native_enableDropFrame 和 native_setRateRange 没有使用
    private native void native_enableDropFrame(boolean enable);

    private native void native_setRateRange(long from, long to, float timeBase);

    private native void native_setup(Object playerThis, boolean debug);

    private native void native_finalize();

    /**
     * The existence check uses the untrimmed path, but the trimmed path is passed to native code.
     */
    public final void setDataSource(String path) throws IOException {
        // The file must exist.

        if (path == null || !Helpers.fileExists(path)) {
            throw new IOException(MessageUtils.joinTwo("Invalid path: ", path));
        }
        native_setDataSource(path.trim());
    }

    public final void prepareAsync() {
        // prepareRequested stops repeated native prepare calls until the prepared event clears it.
        if (!prepareRequested && m_nNativeContext != 0) {
            native_prepareAsync();
            prepareRequested = true;
        }
    }

    /**
     * The first progress tick comes 100 ms after starting; later ticks come every 300 ms.
     */
    private void startInternal() {
        if (m_nNativeContext != 0) {
            native_start();

            if (eventHandler != null) {
                eventHandler.postDelayed(progressRunnable, 100);
            }
        }
    }

    /**
     * Before preparation, start is deferred to the prepared event. If both start and pause were
     * requested, start wins.
     */
    public final void start() {
        logDebug("start");
        if (!prepared) {
            prepareAsync();
            startWhenReady = true;
        } else if (!isNativePlaying()) {
            startInternal();
        }
    }

    @Override
    public void finalize() {
        if (m_nNativeContext != 0) {
            native_finalize();
        }
    }

    /**
     * Only acts with a native player. Before preparation, the pause is deferred like start.
     */
    public final void pause() {
        logDebug("pause");
        if (m_nNativeContext != 0) {
            if (!prepared) {
                prepareAsync();
                pauseWhenReady = true;
            } else {
                pauseInternal();
            }
        }
    }

    /**
     * Stops progress ticks as well, so no progress is reported while paused.
     */
    private void pauseInternal() {
        native_pause();
        if (eventHandler != null) {
            eventHandler.removeCallbacks(progressRunnable);
        }
    }

    public final void stop() {
        logDebug("stop");
        if (m_nNativeContext != 0) {
            native_stop();
            if (eventHandler != null) {
                eventHandler.removeCallbacks(progressRunnable);
            }
        }
    }

    /**
     * Clears all deferred start, pause and seek requests, so none fires after a later prepare.
     */
    public final void reset() {
        logDebug("resetAndPlay");
        if (eventHandler != null) {
            eventHandler.removeCallbacks(progressRunnable);
        }
        if (m_nNativeContext != 0) {
            native_reset();
        }
        resetVideoSize();
        prepared = false;
        prepareRequested = false;
        pauseWhenReady = false;
        startWhenReady = false;
        pendingSeekPosition = -1;
    }

    public final boolean isNativePlaying() {
        if (m_nNativeContext != 0) {

            return native_isPlaying();
        }
        return false;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Seeks to specified time position; before the player is prepared the
     * position is kept and applied once preparing has finished.
     *
     * @param msec the offset from the start to seek to
     */
    public final void seekTo(int msec) {

        // Before preparation, only the last requested position is kept. -1 means none is pending.
        if (prepared) {
            logDebug(MessageUtils.concatStringInt("seekTo ", msec));
            seekToInternal(msec);
        } else {
            pendingSeekPosition = msec;
            prepareAsync();
        }
    }

    private void seekToInternal(int msec) {
        if (m_nNativeContext != 0) {
            native_seekTo(msec);
        }
    }

    public final void setTimeRange(float position, float duration) {
        // Seconds to milliseconds, truncated: 2.5f and 4.0f give 2500 and 4000.
        int start = (int)(position * 1000);
        int end = (int)(duration * 1000);
        native_setTimeRange(start, end);
    }

    public final void enableHwDecoder(boolean enable) {
        native_enableHWDecoder(enable);
    }

    /**
     * Stores the looping flag.
     * @param looping the looping flag
     * @return <code>this</code>, the instance of the player.
     */
    public RecordMediaPlayer setLooping(boolean looping) {
        mLooping = looping;
        return this;
    }

    public final void setAutoRepeat(boolean isAutoRepeat) {
        native_setAutoRepeat(isAutoRepeat);
    }

    public double getSpeed() {
        return mSpeed;
    }

    /**
     * Sets the play speed.
     * @param speed The Played video speed ,normal speed is 1.
     * @return <code>this</code>, the instance of the player.
     */
    public RecordMediaPlayer setSpeed(double speed) {
        // A playing player is paused before the speed changes and is not resumed here.
        if (this.isNativePlaying()) {
            pause();
        }
        mSpeed = speed;
        logDebug("Play speed:" + speed);
        this.native_setSpeed(speed);
        return this;
    }

    /**
     * Returns the stored looping flag.
     * @return the looping value, true or false.
     */
    public boolean getLooping() {
        return mLooping;
    }

    /**
     * The frame is kept for surface creation and for orientation updates on size change.
     */
    public final void setOutputFrame(Frame frame) {
        this.source = frame;
        native_setOutputFrame(frame.getNativeFrame());
    }

    public final int getDuration() {
        int duration = native_getDuration();
        // Scaled by the stored speed: a native 10000 ms at speed 0.5 reports 5000.
        return (int) (duration * mSpeed);
    }

    public final int getCurrentPosition() {
        int currPos = native_getCurrentPosition();
        // The compound assignment truncates back to int: 3333 at speed 1.5 gives 4999.
        currPos *= mSpeed;
        return currPos;
    }

    private void resetVideoSize() {
        mVideoWidth = mVideoHeight = -1;
    }

    /*
     * Configure the object of record mixer.
     */
    public void setRecorder(Recorder recorder) {
        native_setMixHandle(recorder);
    }

    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public final void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public final void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public final void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * Interface definition for a callback to be invoked when the player is
     * ready
     * for playback.
     */
    public interface OnPreparedListener {

        /**
         * Called when the player is ready for playback.
         * @param p the player that is ready for playback
         */
        void onPrepared(RecordMediaPlayer p);
    }

    /**
     * Interface definition for a callback to be invoked when the player has
     * finished playing.
     */
    public interface OnCompletionListener {

        /**
         * Called when the video is played done.
         * @param p the player that is played done.
         */
        void onCompletion(RecordMediaPlayer p);
    }

    public interface OnProgressListener {
        void onProgress(int currentPosition);
    }

    /**
     * Interface definition for a callback to be invoked when an error occurs
     * during play.
     */
    public interface OnErrorListener {

        /**
         * Called to indicate an error.
         * @param p the player where the error occurred
         * @param what the type of error that has occurred
         * @param extra an extra code, specific to the error
         * @return True if method handled the error, false if it didn't; an
         * unhandled error is logged.
         */
        boolean onError(RecordMediaPlayer p, int what, int extra);
    }

    /**
     * Interface definition for a callback to be invoked to communicate some
     * info.
     */
    public interface OnInfoListener {

        /**
         * Called to indicate an info.
         * @param p the player where the info happened
         * @param what the type of info
         * @param extra an extra code, specific to the info
         * @return True if method handled the info, false if it didn't.
         */
        boolean onInfo(RecordMediaPlayer p, int what, int extra);
    }

    /**
     * Interface definition for a callback to be invoked when the video size
     * is know or updated.
     */
    public interface OnVideoSizeChangedListener {

        /**
         * Called to indicate the video size.
         * @param p the player associated with this callback
         * @param width the width of the video
         * @param height the height of the video
         */
        void onVideoSizeChanged(RecordMediaPlayer p, int width, int height);
    }

    /**
     * Interface definition of a callback to be invoked indicating buffering
     * status.
     */
    public interface OnBufferingUpdateListener {

        /**
         * Called to update the buffering status.
         * @param p the player the update pertains to
         * @param percent the value reported by the native player
         */
        void onBufferingUpdate(RecordMediaPlayer p, int percent);
    }

    /**
     * Called from native code with the WeakReference handed to native_setup. If the player has
     * already been collected, the event is dropped and null returned. Every other event is queued
     * to the handler, so listeners run on the handler's thread, not the native one.
     */
    private static Object postEventFromNative(Object playerRef,
            int what, int arg1, int arg2, Object obj) {
        RecordMediaPlayer player = (RecordMediaPlayer) ((WeakReference) playerRef)
                .get();
        if (player == null) {
            return null;
        }
        // the native side asks for the output surface synchronously
        if (what == 0x12c) {
            boolean createSurface = arg1 == 0;
            return player.createOutputSurface(createSurface);
        }
        if (player.eventHandler != null) {
            Message m = player.eventHandler
                    .obtainMessage(what, arg1, arg2, obj);
            player.eventHandler.sendMessage(m);
        }
        return null;
    }

    private void initialize() {
        if (!EnhanceVideoEditor.t()) {
            throw new IllegalStateException("AlvaZa not initialized!");
        }
        // Events are delivered on the creating thread's looper, or on the main looper if that
        // thread has none.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            eventHandler = new EventHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                eventHandler = new EventHandler(this, looper);
            } else {
                eventHandler = null;
            }
        }
        // Passes only a weak reference, so native code does not keep this player reachable. The
        // same object comes back as playerRef in postEventFromNative.
        native_setup(new WeakReference<>(this), RecorderManager.getInstance().isDebugEnabled());
    }

    /**
     * Releases resources associated with this player.
     */
    public void release() {
        resetVideoSize();
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onPreparedListener = null;
        onVideoSizeChangedListener = null;
        onBufferingUpdateListener = null;
        onProgressListener = null;

        // The mixer handle is cleared before the native player is released. The listeners above
        // are dropped first, so handler events still queued trigger no callbacks.
        if (m_nNativeContext != 0) {
            setRecorder((Recorder) null);
            native_release();
        }
        if (eventHandler != null) {
            eventHandler.removeCallbacks(progressRunnable);
        }
    }

    private boolean mLooping;

    /**
     * Returns null when no output frame is set. With isSurface, returns a new Surface over the
     * frame's SurfaceTexture, or null if the render target is neither kind. Otherwise returns
     * Boolean true when a target exists, and null when not.
     */
    private Object createOutputSurface(boolean isSurface) {
        Object result = null;
        if (source != null) {
            if (isSurface) {
                Object render = previewUtil.getRenderTarget(source);
                if (render instanceof SurfaceTextureHolder) {
                    result = new Surface(((SurfaceTextureHolder) render)
                            .getSurfaceTexture());
                } else if (render instanceof SurfaceTexture) {
                    result = new Surface((SurfaceTexture) render);
                }
            } else {
                if (previewUtil.hasRenderTarget(source)) {
                    result = true;
                }
            }
        }
        return result;
    }

    private void logDebug(String message) {
        if (RecorderManager.getInstance().isDebugEnabled()) {
            Log.d(TAG, message);
        }
    }

    @SuppressLint("HandlerLeak")
    public class EventHandler extends Handler {

        private RecordMediaPlayer player;

        public EventHandler(RecordMediaPlayer player, Looper looper) {
            super(looper);
            this.player = player;
        }

        @Override
        public void handleMessage(Message msg) {
            // Events that arrive while there is no native context are ignored.
            if (player.m_nNativeContext == 0) {
                return;
            }
            switch (msg.what) {
                case 0x0:
                    break;
                case 0x64: // error
                    // An error the listener does not handle is logged. In both cases, progress
                    // ticks stop.
                    if (onErrorListener == null
                            || !onErrorListener.onError(player, msg.arg1, msg.arg2)) {
                        Log.e(TAG, ApiParamHelper.newBuilder("Player error (").append(msg.arg1)
                                .append(",").append(msg.arg2).append(")").toString());
                    }
                    if (eventHandler != null) {
                        removeCallbacks(progressRunnable);
                    }
                    break;
                case 0xc8: // info
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(player, msg.arg1,
                                msg.arg2);
                    }
                    break;
                case 0x1: // prepared
                    mVideoWidth = msg.arg1;
                    mVideoHeight = msg.arg2;
                    // Size, prepared and prepareRequested are updated before deferred actions run,
                    // so startInternal and seekToInternal act on a prepared player.
                    prepared = true;
                    prepareRequested = false;
                    if (startWhenReady) {
                        startWhenReady = false;
                        pauseWhenReady = false;
                        startInternal();
                    } else if (pauseWhenReady) {
                        pauseWhenReady = false;
                        startWhenReady = false;
                        pauseInternal();
                    }
                    // The pending seek is applied after start or pause, and before onPrepared is
                    // called.
                    if (pendingSeekPosition >= 0) {
                        seekToInternal(pendingSeekPosition);
                        pendingSeekPosition = -1;
                    }
                    // The listener is called last, so it sees the deferred start, pause and seek
                    // already applied.
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(player);
                    }
                    break;
                // Completion stops progress ticks after the listener has run.
                case 0x2: // playback completed
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(player);
                    }
                    if (eventHandler != null) {
                        removeCallbacks(progressRunnable);
                    }
                    break;

                case 0x4: // buffering update
                    if (onBufferingUpdateListener != null) {
                        onBufferingUpdateListener.onBufferingUpdate(
                                RecordMediaPlayer.this, msg.arg1);
                    }
                    break;

                case 0x5: // video size
                    mVideoWidth = msg.arg1;
                    mVideoHeight = msg.arg2;

                    if (onVideoSizeChangedListener != null) {
                        onVideoSizeChangedListener.onVideoSizeChanged(player,
                                mVideoWidth,
                                mVideoHeight);
                    }
                    // The output frame recomputes its orientation from every size change.
                    if (source != null) {
                        source.computeDisplayOrientation(
                                mVideoWidth, mVideoHeight);
                    }
                    break;

                default:
                    Log.e(TAG, ApiParamHelper.newBuilder("Unknown message type ").append(msg.what).toString());
            }
        }
    }

    /**
     * -1 means unknown until a prepared or video-size event arrives.
     */
    private int mVideoWidth = -1;
    private int mVideoHeight = -1;

    /**
     * Only scales the values returned by getDuration and getCurrentPosition; 1.0 leaves them
     * unchanged.
     */
    private double mSpeed = 1.0f;

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (onProgressListener != null) {
                onProgressListener.onProgress(getCurrentPosition());
            }
            if (eventHandler != null) {
                // Removing first keeps at most one pending tick, even if run is triggered twice.
                eventHandler.removeCallbacks(progressRunnable);
                eventHandler.postDelayed(progressRunnable, 300);
            }
        }
    };
}
