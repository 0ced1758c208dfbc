// Stand-in for the engine's native render core: com.alvaza.recorder.Recorder, the recorder's encoder (not in the tree). It keeps its settings; it has no encoder, so prepareEncoder fails and start is refused.
package com.alvaza.recorder;

import android.opengl.EGLContext;

import com.alvaza.internal.editor.SurfaceRenderer;

import java.nio.ByteBuffer;

public class Recorder {
    /** Told of encoder errors. */
    public interface ErrorListener {
        void onError(int code, String message);
    }

    /** No encoder could be opened (BaseVirtual.RESULT_CORE_ERROR_OPEN_VIDEO_ENCODER). */
    public static final int ERROR_NO_ENCODER = -260;

    final int type;
    private ErrorListener errorListener;
    private SurfaceRenderer renderer;
    private Object mixAudioSource;
    private int width;
    private int height;
    private int backgroundColor;
    private int recordMode;
    private int recordOption;
    private long startTime;
    private boolean paused;
    private boolean audioPaused;
    private boolean audioMuted;
    private boolean audioRecordEnabled;

    public Recorder(int type) {
        this.type = type;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public boolean prepareEncoder(EGLContext context) {
        return false;
    }

    public void start() throws RecorderRemoteException {
        throw new RecorderRemoteException(ERROR_NO_ENCODER, "No video encoder in this build.");
    }

    public boolean isRecording() {
        return false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean stopRecord(boolean save) {
        return false;
    }

    public boolean beginVideoFrame() {
        return false;
    }

    public void encodeVideoFrame(Object frame, long timestampNs) {
    }

    /** @return bytes encoded, or -1 when not recording */
    public int encodeAudio(byte[] pcm) {
        return -1;
    }

    public int audioEncodeAndTransmit(short[] pcm, int size) {
        return -1;
    }

    public int mixEncodeAudio(int frames, byte[] pcm, float volume, int sampleSize, int dataSize) {
        return -1;
    }

    public void mixEncodeAudioBuffer(int frames, ByteBuffer pcm, float volume, int sampleSize, int dataSize) {
    }

    public void addAudioSource(String type, String path, double volume) {
    }

    public void setMixAudioSource(Object source) {
        mixAudioSource = source;
    }

    public void setRenderer(SurfaceRenderer renderer) {
        this.renderer = renderer;
    }

    public void setVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setRecordMode(int mode) {
        recordMode = mode;
    }

    public void setRecordOption(int option) {
        recordOption = option;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setAudioPaused(boolean paused) {
        audioPaused = paused;
    }

    public void setAudioMuted(boolean muted) {
        audioMuted = muted;
    }

    public void setAudioRecordEnabled(boolean enabled) {
        audioRecordEnabled = enabled;
    }

    public void releaseEncoder() {
    }

    public void uninitializeTransmit() {
    }

    public void release() {
        errorListener = null;
        renderer = null;
    }
}
