package com.alvaza.utils.internal;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.models.internal.TimedItem;

/** Prepares a canvas for drawing a timed item. */
public final class DrawHelper {
    private DrawHelper() {
    }

    /** Scales the canvas so a template fragment's composition fills it. */
    public static void prepareCanvas(Canvas canvas, TimedItem item) {
        if (item instanceof AEFragTimeLine) {
            AEFragTimeLine fragment = (AEFragTimeLine) item;
            int w = fragment.getInfo().getWidth();
            int h = fragment.getInfo().getHeight();
            if (w > 0 && h > 0) {
                Matrix m = new Matrix();
                m.setScale(canvas.getWidth() / (float) w, canvas.getHeight() / (float) h);
                canvas.concat(m);
            }
        }
    }
}
