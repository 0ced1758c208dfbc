// Stand-in for the engine's native render core: com.alvaza.recorder.RecorderManager (not in the tree). It holds the recording settings and state; with no camera or encoder nothing is recording and the clock stays at 0.
package com.alvaza.recorder;

import android.util.Log;

import com.alvaza.recorder.api.RecorderConfig;

public class RecorderManager {
    public enum RecordMode {
        NORMAL,
        CONTINUOUS,
        TIMELINE
    }

    /** A size in pixels. */
    public static class Size {
        public int width;
        public int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final RecorderManager INSTANCE = new RecorderManager();

    private final RecorderVideoConfig config = new RecorderVideoConfig();
    private RecordMode recordMode = RecordMode.NORMAL;
    private int lastError;
    private String lastErrorMessage;
    private int prepared;

    public static RecorderManager getInstance() {
        return INSTANCE;
    }

    public RecorderConfig getConfig() {
        return config;
    }

    public RecorderConfig getRecorderConfig() {
        return config;
    }

    public boolean isRecording() {
        return false;
    }

    /** Position on the recording's timeline (ms). */
    public long getCurrentPosition() {
        return 0;
    }

    /** Time recorded so far (ms). */
    public long getCurrentTime() {
        return 0;
    }

    public long getStartTime() {
        return 0;
    }

    public RecordMode getRecordMode() {
        return recordMode;
    }

    public int getRecordOption() {
        return 0;
    }

    /** The audio mixed into the recording, when one is set: none. */
    public Object getMixAudioSource() {
        return null;
    }

    public boolean isContinuousMode() {
        return recordMode == RecordMode.CONTINUOUS;
    }

    public boolean isTimelineMode() {
        return recordMode == RecordMode.TIMELINE;
    }

    public boolean isMusicRecordEnabled() {
        return true;
    }

    public boolean isDebugEnabled() {
        return false;
    }

    /** Camera mirroring flags (front camera). */
    public boolean isUpFlag() {
        return false;
    }

    public boolean isLeftFlag() {
        return false;
    }

    public void notifyError(int code, String message) {
        lastError = code;
        lastErrorMessage = message;
        Log.e("RecorderManager", "error " + code + ": " + message);
    }

    public void notifyPrepared(int result, Object extra) {
        prepared = result;
    }
}
