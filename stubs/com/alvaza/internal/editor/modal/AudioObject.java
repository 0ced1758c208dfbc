// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.AudioObject (not in the tree). It keeps its file, ranges (ms), volume and filter settings; the engine would mix it.
package com.alvaza.internal.editor.modal;

public class AudioObject extends M {
    final String path;
    final int duration;
    int trimStart;
    int trimEnd;
    int mixFactor = 100;
    int volume = 100;
    int volumeMode;
    boolean fromVideo;
    float[] mixFactorPoints;
    int musicFilter;
    float[] musicFilterParams;

    public AudioObject(String path, int durationMs) {
        this.path = path;
        this.duration = durationMs;
        this.trimEnd = durationMs;
        setTimelineRange(0, durationMs);
    }

    public String getPath() {
        return path;
    }

    public void setTrimRange(int start, int end) {
        trimStart = start;
        trimEnd = end;
    }

    /** Timeline range (ms). */
    public void c(int start, int end) {
        setTimelineRange(start, end);
    }

    public void setFromVideo(boolean fromVideo) {
        this.fromVideo = fromVideo;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    public void setMixFactorPoints(float[] points) {
        mixFactorPoints = points;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setVolumeMode(int mode) {
        volumeMode = mode;
    }

    public void setMusicFilter(int type, float[] params) {
        musicFilter = type;
        musicFilterParams = params;
    }
}
