/*
 * Holds one theme video or image slot and turns it into an ImageObject from the editor.
 * toMediaObject trims the source, enables a background, can crop to one half, and places the
 * object on the timeline only when the slot is excluded. On failure it logs a warning and returns
 * null, which ThemeInfo logs again and skips.
 */
package com.alvaza.models.theme;

import android.graphics.Rect;

import com.alvaza.internal.editor.EnhanceVideoEditor;
import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.BaseEffect;
import com.alvaza.utils.Log;

import unnamed.ApiParamHelper;

class ThemeVideoInfo {
    private String src;
    private String music;
    private int beginTime;
    private int duration;

    private boolean reverseOrder;
    private boolean excluded;
    /**
     * 1 and 2 select a half to crop; any other value leaves the object uncropped.
     */
    private int cropSide;


    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    public BaseEffect toMediaObject() {
        // The editor's result is cast to ImageObject, so src must yield that type.
        ImageObject mo = (ImageObject) EnhanceVideoEditor.createMediaObject(src);
        if (mo != null) {
            mo.setBackgroundEnabled(true);
            mo.setBackgroundMode(2);
            if (excluded) {
                mo.setTimelineRange(beginTime, beginTime + duration);
            }
            // The trim is always set: beginTime 2000 with duration 3000 keeps 2000 to 5000 of the
            // source.
            mo.setTrimRange(beginTime, beginTime + duration);

            // 1 shows the left half, 2 the right half
            if (cropSide == 1) {
                // Widths are halved with integer division: width 1281 gives a left rect from 0 to
                // 640 and a right rect from 640 to 1281. The same rect is passed for both clip
                // arguments.
                Rect r = new Rect(0, 0, mo.getWidth() / 2, mo.getHeight());
                mo.setClipRects(r, r);
            } else if (cropSide == 2) {
                Rect r = new Rect(mo.getWidth() / 2, 0, mo.getWidth(), mo.getHeight());
                mo.setClipRects(r, r);
            }
        } else {
            Log.w("AlvaZa", ApiParamHelper.newBuilder("Media path")
                    .append(src).append(" create object failed.").toString());
        }

        return mo;
    }

    @Override
    public String toString() {
        // Prints only src, the times and music; the flags and cropSide are left out.
        return ApiParamHelper.newBuilder("ThemeVideoInfo [src=").append(src).append(", begintime=")
                .append(beginTime).append(", duration=").append(duration)
                .append(", music=").append(music).append("]").toString();
    }

    public ThemeVideoInfo() {
    }

    public int getDuration() {
        return duration;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setCropSide(int cropSide) {
        this.cropSide = cropSide;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    public boolean isExcluded() {
        return excluded;
    }
}
