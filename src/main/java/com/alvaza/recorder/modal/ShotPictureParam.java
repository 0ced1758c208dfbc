/*
 * A mutable holder for one still-capture request: output paths, size, preview size, quality, flip
 * flag, filters, callbacks and an optional bitmap, all as public fields.
 */
package com.alvaza.recorder.modal;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.alvaza.recorder.api.Callback;
import com.alvaza.recorder.api.ShotPictureCallBack;

public class ShotPictureParam {
    public String path;
    public String originalPath;
    public boolean immediate;
    public int width;
    public int height;
    public Camera.Size previewSize;
    public ShotPictureCallBack shotCallBack;
    public boolean enabled;
    public boolean saved = false;
    public boolean flipped;
    public int quality = 100;
    public FilterParam filterParam;
    public Bitmap bitmap;
    public Callback progressCallback;
    public ShotPictureParam(boolean immediate, Callback progressCallback, FilterParam filterParam) {
        this.immediate = immediate;
        this.progressCallback = progressCallback;
        this.filterParam = filterParam;
    }

    /**
     * Leaves the callbacks and filterParam null.
     */
    public ShotPictureParam() {
        this.immediate = false;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ShotPictureParam{");
        sb.append(", path='").append(path).append('\'');
        sb.append(", originalPath='").append(originalPath).append('\'');
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", quality=").append(quality);
        sb.append('}');
        return sb.toString();
    }

}
