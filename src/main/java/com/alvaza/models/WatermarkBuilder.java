package com.alvaza.models;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

/**
 * Makes a watermark from a view: the view is drawn to a PNG at path when the export starts.
 * Subclasses supply the view.
 */
public abstract class WatermarkBuilder {
    private final String path;
    protected final Context context;
    protected RectF showRect;
    /** An android.view.Gravity value; 0 places the watermark by showRect. */
    protected int gravity;
    /** Offsets from the gravity corner, 0..1 of the frame. */
    protected float xAdj;
    protected float yAdj;
    /** Seconds; an end of 0 means to the end of the video. */
    protected float startTime;
    protected float endTime;

    public WatermarkBuilder(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /** The view drawn as the watermark. */
    public abstract View getView();

    public String getPath() {
        return path;
    }

    /** Places the watermark in a rect (0..1 of the frame). */
    public void setShowRect(RectF rect) {
        showRect = rect;
        gravity = 0;
    }

    public RectF getShowRect() {
        return showRect;
    }

    public boolean isGravityMode() {
        return gravity != 0;
    }

    public int getGravity() {
        return gravity;
    }

    public float getXAdj() {
        return xAdj;
    }

    public float getYAdj() {
        return yAdj;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
