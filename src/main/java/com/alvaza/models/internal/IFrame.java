package com.alvaza.models.internal;

/** One picture of a frame-by-frame sticker, shown from atTime (ms). */
public class IFrame {
    private final int atTime;
    private final String path;

    public IFrame(int atTime, String path) {
        this.atTime = atTime;
        this.path = path;
    }

    public int getAtTime() {
        return atTime;
    }

    public String getPath() {
        return path;
    }
}
