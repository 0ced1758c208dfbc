package com.dordavia.model;

import java.io.Serializable;

/**
 * A chosen music track: file path, display name, the picked range start..end and the track
 * length, all in milliseconds. Passed as a Serializable intent extra.
 */
public class AudioMusicInfo implements Serializable {
    private final String path;
    private final String name;
    private final int start;
    private final int end;
    private final int duration;

    public AudioMusicInfo(String path, String name, int start, int end, int duration) {
        this.path = path;
        this.name = name;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
