package com.alvaza.models;

import java.io.Serializable;

/** A filter strength at a point of the effect (0..1 of its length). */
public class VisualFilterConfigKeyFrame implements Serializable {
    private final float atProgress;
    private final float value;

    public VisualFilterConfigKeyFrame(float atProgress, float value) {
        this.atProgress = atProgress;
        this.value = value;
    }

    public float getAtProgress() {
        return atProgress;
    }

    public float getValue() {
        return value;
    }
}
