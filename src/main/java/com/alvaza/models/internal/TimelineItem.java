package com.alvaza.models.internal;

/** An item placed on the timeline (seconds). */
public interface TimelineItem {
    float getStartTime();

    float getEndTime();
}
