package com.dordavia.model;

/**
 * A row of "my music": wraps the track it shows.
 */
public class MyMusicInfo {
    private WebMusicInfo mInfo;

    public WebMusicInfo getmInfo() {
        return mInfo;
    }

    public void setmInfo(WebMusicInfo mInfo) {
        this.mInfo = mInfo;
    }
}
