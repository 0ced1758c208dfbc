package com.alvaza.utils.internal;

import com.alvaza.graphics.Canvas;

/**
 * The canvas handed to a layer draw callback, saved when handed out (b) and restored after the
 * callback (a), so the callback cannot leave the canvas changed.
 */
public final class SavedCanvas {
    private final Canvas canvas;
    private final int saveCount;

    private SavedCanvas(Canvas canvas) {
        this.canvas = canvas;
        this.saveCount = canvas.save();
    }

    public static SavedCanvas b(Canvas canvas) {
        return new SavedCanvas(canvas);
    }

    /** The canvas to draw the layer on. */
    public Canvas getCanvas() {
        return canvas;
    }

    public void a() {
        canvas.restoreToCount(saveCount);
    }
}
