package com.alvaza.models;

/** A theme (MV) as listed to the user. Durations are seconds. */
public interface MVInfo {
    int getId();

    String getName();

    String getIcon();

    float getAspectRatio();

    float getHeadDuration();

    float getLastDuration();
}
