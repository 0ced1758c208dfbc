// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.VideoObject (not in the tree). A video layer keeps its ranges (ms), speed and sound settings; the engine would decode it.
package com.alvaza.internal.editor.modal;

public class VideoObject extends ImageObject {
    final boolean hasAudio;
    int mixFactor = 100;
    int volume = 100;
    int mixMode;
    int audioMixMode;
    int fadeIn;
    int fadeOut;
    boolean audioMute;
    boolean mute;
    boolean exportMode;
    boolean forceSWDecoder;
    boolean holdPitch = true;
    boolean trimToTimeline;
    boolean speedSegment;
    int originalDuration;
    float[] speedCurve;
    float[] volumePoints;
    int musicFilter;
    float[] musicFilterParams;

    public VideoObject(String path, int durationMs, int width, int height, boolean hasAudio) {
        super(path, durationMs, width, height);
        this.hasAudio = hasAudio;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    /** Speed. */
    public float O() {
        return speed;
    }

    public void b(float speed) {
        this.speed = speed;
    }

    /** Length of the trimmed part (ms). */
    public int a() {
        return trimEnd - trimStart;
    }

    /** Notes the timeline length before a time effect splits the video. */
    public void d() {
        originalDuration = timelineEnd - timelineStart;
    }

    public int l() {
        return trimStart;
    }

    public int m() {
        return trimEnd;
    }

    public void c(int trimStart, int trimEnd) {
        setTrimRange(trimStart, trimEnd);
    }

    public int k() {
        return timelineStart;
    }

    public int j() {
        return timelineEnd;
    }

    public void b(int timelineStart, int timelineEnd) {
        setTimelineRange(timelineStart, timelineEnd);
    }

    /** Marks a segment made by a speed (time) effect. */
    public void o(boolean segment) {
        speedSegment = segment;
    }

    public int getMixFactor() {
        return mixFactor;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setVolumePoints(float[] points) {
        volumePoints = points;
    }

    public void setMixMode(int mode) {
        mixMode = mode;
    }

    public void setAudioMixMode(int mode) {
        audioMixMode = mode;
    }

    public void setAudioFade(int in, int out) {
        fadeIn = in;
        fadeOut = out;
    }

    public void setAudioMute(boolean mute) {
        audioMute = mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setExportMode(boolean exportMode) {
        this.exportMode = exportMode;
    }

    public void setForceSWDecoder(boolean force) {
        forceSWDecoder = force;
    }

    public void setForceSoftwareDecoder(boolean force) {
        forceSWDecoder = force;
    }

    public void setSpeed(float speed, boolean holdPitch) {
        this.speed = speed;
        this.holdPitch = holdPitch;
    }

    public void setSpeedCurve(float[] points) {
        speedCurve = points;
    }

    public void setSpeedCurvePoints(float[] points) {
        speedCurve = points;
    }

    public void setTrimToTimeline(boolean trim) {
        trimToTimeline = trim;
    }

    public void setMusicFilter(int type, float[] params) {
        musicFilter = type;
        musicFilterParams = params;
    }
}
