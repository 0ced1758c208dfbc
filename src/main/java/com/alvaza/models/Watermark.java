package com.alvaza.models;

import android.graphics.RectF;

/**
 * A picture laid over the exported video: either in a rect (0..1 of the frame) or at a gravity
 * corner with x/y offsets (0..1). Times are seconds; an end of 0 means to the end of the video.
 */
public class Watermark {
    /** Show the picture at its own size inside the show rect, keeping its ratio. */
    public static final int MODE_DEFAULT = 0;

    private final String path;
    private RectF showRect;
    private int showMode = MODE_DEFAULT;
    private boolean useLayoutRect;
    private int gravity;
    private float xAdj;
    private float yAdj;
    private float startTime;
    private float endTime;

    public Watermark(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setShowRect(RectF rect) {
        showRect = rect == null ? null : new RectF(rect);
        gravity = 0;
    }

    public RectF getShowRect() {
        return showRect;
    }

    public void setShowMode(int mode) {
        showMode = mode;
    }

    /** The show rect is a layout rect: the picture is stretched to fill it. */
    public void setUseLayoutRect(boolean use) {
        useLayoutRect = use;
    }

    public boolean isUseLayoutRect() {
        return useLayoutRect;
    }

    /** An android.view.Gravity value placing the picture; 0 uses the show rect. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public void setXAdj(float x) {
        xAdj = x;
    }

    public float getXAdj() {
        return xAdj;
    }

    public void setYAdj(float y) {
        yAdj = y;
    }

    public float getYAdj() {
        return yAdj;
    }

    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    public float getStartTime() {
        return startTime;
    }

    public void setEndTime(float seconds) {
        endTime = seconds;
    }

    public float getEndTime() {
        return endTime;
    }
}
