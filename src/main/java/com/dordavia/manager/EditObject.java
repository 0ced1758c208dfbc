package com.dordavia.manager;

import android.graphics.RectF;

/**
 * One video to open in the editor with the part (seconds) and the crop (pixels of the frame) kept
 * from trimming. The engine's MediaObject cannot take a part or a crop yet, so the editor opens the
 * whole video and these are only held.
 */
public class EditObject {
    private final String mediaPath;
    private RectF cropRect;
    private float startTime;
    private float endTime;

    public EditObject(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setCropRect(RectF rect) {
        cropRect = rect;
    }

    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    public void setEndTime(float seconds) {
        endTime = seconds;
    }
}
