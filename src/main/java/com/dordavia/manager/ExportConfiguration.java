/*
 * Holds the editor's export settings as public final fields, filled once from a Builder by get().
 * Each builder setter stores one value without checking it and returns the builder for chaining.
 * When nothing is set, the defaults are no save folder, a videoMaxWH of 640, 4.0 Mbps, 30 fps, no
 * trailer path, no length limits, no image or text watermark, and 0 for the show mode, the text
 * size and both text colours.
 */
package com.dordavia.manager;

import android.graphics.RectF;

/** How the editor exports: where to, at what size and rate, with which trailer and watermark. */
public final class ExportConfiguration {
    /** The folder exports go to; null for the default one. */
    public final String saveDir;
    public final int videoMaxWH;
    /** Mbps. */
    public final double videoBitRate;
    public final int videoFrameRate;
    public final String trailerPath;
    /**
     * Seconds, as the builder's setter takes them; stays 0 when no trailer duration is set.
     */
    public final float trailerDuration;
    /** Seconds the export may last; 0 for no limit. */
    public final float videoDuration;
    /** Seconds an imported video may last; 0 for no limit. */
    public final float importVideoDuration;
    public final String watermarkPath;
    /**
     * Defaults to 0 in the builder; other values are passed through without being checked.
     */
    public final int watermarkShowMode;
    /** Where the watermark shows, 0..1 of the frame. */
    public final RectF watermarkShowRectF;
    /** Layout rects (stretched to fit) for landscape and portrait output; no builder option sets them. */
    public final RectF watermarkLandLayoutRectF = null;
    public final RectF watermarkPortLayoutRectF = null;
    /**
     * Off by default; the text content, size and colours below are carried whether or not it is
     * on.
     */
    public final boolean enableTextWatermark;
    public final String textWatermarkContent;
    public final int textWatermarkSize;
    public final int textWatermarkColor;
    public final int textWatermarkShadowColor;

    /**
     * Copies each builder field one to one; the two layout rects are not among them, because their
     * initializers fix them at null and the builder has no field for them.
     */
    private ExportConfiguration(Builder b) {
        saveDir = b.saveDir;
        videoMaxWH = b.videoMaxWH;
        videoBitRate = b.videoBitRate;
        videoFrameRate = b.videoFrameRate;
        trailerPath = b.trailerPath;
        trailerDuration = b.trailerDuration;
        videoDuration = b.videoDuration;
        importVideoDuration = b.importVideoDuration;
        watermarkPath = b.watermarkPath;
        watermarkShowMode = b.watermarkShowMode;
        watermarkShowRectF = b.watermarkShowRectF;
        enableTextWatermark = b.enableTextWatermark;
        textWatermarkContent = b.textWatermarkContent;
        textWatermarkSize = b.textWatermarkSize;
        textWatermarkColor = b.textWatermarkColor;
        textWatermarkShadowColor = b.textWatermarkShadowColor;
    }

    public static final class Builder {
        private String saveDir;
        private int videoMaxWH = 640;
        private double videoBitRate = 4.0;
        private int videoFrameRate = 30;
        private String trailerPath;
        private float trailerDuration;
        private float videoDuration;
        private float importVideoDuration;
        private String watermarkPath;
        private int watermarkShowMode;
        private RectF watermarkShowRectF;
        private boolean enableTextWatermark;
        private String textWatermarkContent;
        private int textWatermarkSize;
        private int textWatermarkColor;
        private int textWatermarkShadowColor;

        public Builder setSavePath(String dir) {
            saveDir = dir;
            return this;
        }

        public Builder setVideoMaxWH(int maxWH) {
            videoMaxWH = maxWH;
            return this;
        }

        public Builder setVideoBitRate(double mbps) {
            videoBitRate = mbps;
            return this;
        }

        public Builder setVideoFrameRate(int fps) {
            videoFrameRate = fps;
            return this;
        }

        public Builder setTrailerPath(String path) {
            trailerPath = path;
            return this;
        }

        public Builder setTrailerDuration(float seconds) {
            trailerDuration = seconds;
            return this;
        }

        public Builder setVideoDuration(float seconds) {
            videoDuration = seconds;
            return this;
        }

        public Builder setImportVideoDuration(float seconds) {
            importVideoDuration = seconds;
            return this;
        }

        public Builder setWatermarkPath(String path) {
            watermarkPath = path;
            return this;
        }

        public Builder setWatermarkShowMode(int mode) {
            watermarkShowMode = mode;
            return this;
        }

        /**
         * Named for the position but writes watermarkShowRectF; it keeps a copy, so later changes
         * to the caller's rect do not reach the configuration, and null clears it.
         */
        public Builder setWatermarkPosition(RectF rect) {
            watermarkShowRectF = rect == null ? null : new RectF(rect);
            return this;
        }

        public Builder enableTextWatermark(boolean enable) {
            enableTextWatermark = enable;
            return this;
        }

        public Builder setTextWatermarkContent(String text) {
            textWatermarkContent = text;
            return this;
        }

        public Builder setTextWatermarkSize(int size) {
            textWatermarkSize = size;
            return this;
        }

        public Builder setTextWatermarkColor(int color) {
            textWatermarkColor = color;
            return this;
        }

        public Builder setTextWatermarkShadowColor(int color) {
            textWatermarkShadowColor = color;
            return this;
        }

        /**
         * Builds a new instance from the current values on each call, so one builder can produce
         * several configurations that differ only by the setters called between the calls.
         */
        public ExportConfiguration get() {
            return new ExportConfiguration(this);
        }
    }
}
