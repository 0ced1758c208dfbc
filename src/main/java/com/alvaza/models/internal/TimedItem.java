package com.alvaza.models.internal;

import com.alvaza.graphics.Canvas;

/** A timeline item that draws itself at a time (seconds). */
public interface TimedItem extends TimelineItem {
    float getDuration();

    void draw(Canvas canvas, float time);
}
