/*
 * Holds the settings for re-encoding one video as public final fields, filled once from a Builder
 * whose setters each store one value unchecked and return the builder so calls can chain. get()
 * copies the builder's current values into a new instance, so settings changed on the builder
 * afterwards do not reach instances already built. Options left unset keep the builder's defaults:
 * hardware coding on, 4.0 Mbps, 30 fps, no watermark, a 0 by 0 size and a null save path.
 */
package com.dordavia.manager;

import android.graphics.RectF;

/** How SdkEntry.onCompressVideo re-encodes a video. */
public final class CompressConfiguration {
    public final boolean enableHWCode;
    /** Mbps. */
    public final double bitRate;
    public final int frameRate;
    public final boolean enableWatermark;
    /** Where the watermark shows, 0..1 of the frame. */
    public final RectF watermarkPosition;
    /** 0 keeps the source's size. */
    public final int videoWidth;
    public final int videoHeight;
    public final String savePath;

    /**
     * Reads every field straight from the builder with no checks, so a bit rate or frame rate of 0
     * or below passes through as given.
     */
    private CompressConfiguration(Builder b) {
        enableHWCode = b.enableHWCode;
        bitRate = b.bitRate;
        frameRate = b.frameRate;
        enableWatermark = b.enableWatermark;
        watermarkPosition = b.watermarkPosition;
        videoWidth = b.videoWidth;
        videoHeight = b.videoHeight;
        savePath = b.savePath;
    }

    public static final class Builder {
        private boolean enableHWCode = true;
        private double bitRate = 4.0;
        private int frameRate = 30;
        private boolean enableWatermark;
        private RectF watermarkPosition;
        private int videoWidth;
        private int videoHeight;
        private String savePath;

        public Builder enableHWCode(boolean enable) {
            enableHWCode = enable;
            return this;
        }

        public Builder setBitRate(double mbps) {
            bitRate = mbps;
            return this;
        }

        public Builder setFrameRate(int fps) {
            frameRate = fps;
            return this;
        }

        public Builder enableWatermark(boolean enable) {
            enableWatermark = enable;
            return this;
        }

        public Builder setWatermarkPosition(RectF rect) {
            // Stores a copy, so later changes to the caller's rect do not move the watermark; null
            // clears the position.
            watermarkPosition = rect == null ? null : new RectF(rect);
            return this;
        }

        public Builder setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            return this;
        }

        public Builder setSavePath(String dir) {
            savePath = dir;
            return this;
        }

        public CompressConfiguration get() {
            return new CompressConfiguration(this);
        }
    }
}
