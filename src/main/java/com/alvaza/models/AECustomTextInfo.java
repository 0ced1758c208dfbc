package com.alvaza.models;

/** A custom text for an AE template's text slot; the slot is retimed to end at endTime (seconds). */
public class AECustomTextInfo {
    private final float endTime;

    public AECustomTextInfo(float endTime) {
        this.endTime = endTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
