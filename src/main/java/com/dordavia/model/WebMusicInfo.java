/*
 * Plain mutable holder for one track's file path, title, artist and length, filled through its
 * setters; each field stays null or 0 until its setter is called.
 */
package com.dordavia.model;

/**
 * A music track shown in the music lists; duration in milliseconds.
 */
public class WebMusicInfo {
    private String localPath;
    private String musicName;
    private String artName;
    private long duration;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setArtName(String artName) {
        this.artName = artName;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * No range check: a zero or negative length is stored as given.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }
}
