package com.alvaza.models.internal;

/** A picture a theme's template ships for one of its layers (by reference id). */
public class AEDefaultMedia {
    private final String id;
    private final String path;
    private int width;
    private int height;

    public AEDefaultMedia(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
