package com.dordavia.model;

/**
 * One audio file found on the device; duration in milliseconds.
 */
public class MusicItem {
    private final String path;
    private final String title;
    private final String art;
    private final long duration;

    MusicItem(String path, String title, String art, long duration) {
        this.path = path;
        this.title = title;
        this.art = art;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    /** The artist name. */
    public String getArt() {
        return art;
    }

    public long getDuration() {
        return duration;
    }
}
