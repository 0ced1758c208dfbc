package com.dordavia.manager;

import android.graphics.Rect;
import android.graphics.RectF;

import com.alvaza.models.MediaObject;

/**
 * One video to open in the editor with the part (seconds) and the crop (pixels of the frame) kept
 * from trimming.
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

    /** Gives the media this part and crop. */
    public void applyTo(MediaObject media) {
        media.setTimeRange(startTime, endTime);
        if (cropRect != null) {
            Rect clip = new Rect();
            cropRect.round(clip);
            media.setClipRect(clip);
        }
    }
}
