package com.alvaza.utils.internal;

import android.graphics.Rect;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.models.CustomDrawObject;
import com.alvaza.models.internal.TimedItem;
import com.alvaza.models.internal.TimelineItem;

/** Draws the app's custom drawings and template fragments into the custom-draw layer. */
public final class CustomDrawRenderer {
    private CustomDrawRenderer() {
    }

    /** Draws a fragment at time (seconds of the custom-draw span), in its own saved state. */
    public static void drawFragment(Canvas canvas, TimelineItem item, float time, Rect bounds, Paint paint) {
        if (!(item instanceof TimedItem)) {
            return;
        }
        int count = canvas.save();
        try {
            DrawHelper.prepareCanvas(canvas, (TimedItem) item);
            ((TimedItem) item).draw(canvas, time - item.getStartTime());
        } finally {
            canvas.restoreToCount(count);
        }
    }

    /** Lets the app's object draw itself at its own time (seconds from its start). */
    public static void drawObject(Canvas canvas, Timeline.TimelineM timeline, CustomDrawObject object, float time,
                                  Rect bounds, Paint paint) {
        int count = canvas.save();
        try {
            object.draw(canvas, time - object.getTimelineFrom(), bounds, paint);
        } finally {
            canvas.restoreToCount(count);
        }
    }
}
