package com.alvaza;

import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.models.MusicFilterType;

/**
 * A music track for the video. Times are seconds: the trim range picks the part of the file, the
 * timeline range where it plays. The mix factor is the volume 0..100.
 */
public class Music {
    private final String musicPath;
    private float trimStart;
    private float trimEnd;
    private float timelineStart;
    private float timelineEnd;
    private int mixFactor = 100;
    private float speed = 1f;
    private boolean enableRepeat;
    private MusicFilterType filterType = MusicFilterType.MUSIC_FILTER_NORMAL;
    private float filterValue;
    private MusicFilterType.MusicReverbOption[] leftOptions;
    private MusicFilterType.MusicReverbOption[] rightOptions;
    private float apulsatorDB;
    private String ffmpegFilter;
    private AudioObject audioObject;

    public Music(String path) {
        this.musicPath = path;
    }

    public String getMusicPath() {
        return musicPath;
    }

    /** The part of the file to play; end 0 means to the end of the file. */
    public void setTimeRange(float start, float end) {
        trimStart = start;
        trimEnd = end;
        syncAudio();
    }

    public float getTrimStart() {
        return trimStart;
    }

    public float getTrimEnd() {
        return trimEnd;
    }

    /** Where on the video's timeline it plays; end 0 means to the end of the video. */
    public void setTimelineRange(float start, float end) {
        timelineStart = start;
        timelineEnd = end;
        syncAudio();
    }

    public float getTimelineStart() {
        return timelineStart;
    }

    public float getTimelineEnd() {
        return timelineEnd;
    }

    public int getMixFactor() {
        return mixFactor;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
        if (audioObject != null) {
            audioObject.setMixFactor(mixFactor);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Plays the track again from its start until its timeline range ends. */
    public void setEnableRepeat(boolean repeat) {
        enableRepeat = repeat;
    }

    public void setMusicFilter(MusicFilterType type, float value) {
        setMusicFilter(type, value, null, null);
    }

    public void setMusicFilter(MusicFilterType type, float value, MusicFilterType.MusicReverbOption[] left,
                               MusicFilterType.MusicReverbOption[] right) {
        filterType = type == null ? MusicFilterType.MUSIC_FILTER_NORMAL : type;
        filterValue = value;
        leftOptions = left;
        rightOptions = right;
    }

    public void setApulsatorDB(float db) {
        apulsatorDB = db;
    }

    public void setFFmpegFilter(String filter) {
        ffmpegFilter = filter;
    }

    /** The engine's audio object playing this track in the current build, or null. */
    public void bindAudioObject(AudioObject audio) {
        audioObject = audio;
        syncAudio();
    }

    private void syncAudio() {
        if (audioObject != null) {
            int end = timelineEnd > 0 ? Math.round(timelineEnd * 1000) : Integer.MAX_VALUE;
            audioObject.setTimelineRange(Math.round(timelineStart * 1000), end);
            if (trimEnd > trimStart || trimEnd == 0) {
                int trimEndMs = trimEnd > 0 ? Math.round(trimEnd * 1000) : Integer.MAX_VALUE;
                audioObject.setTrimRange(Math.round(trimStart * 1000), trimEndMs);
            }
            audioObject.setMixFactor(mixFactor);
        }
    }
}
