/*
 * Holds the trim screen's settings as public final fields, filled once from a Builder by get().
 * Every builder field starts at 0 or false, so an unset option means a 0 size limit and bit rate,
 * no default square crop, free-range trimming and returning the trimmed file. Setters store values
 * unchecked and return the builder for chaining.
 */
package com.dordavia.manager;

/** The trim screen's settings. Times are seconds, the bit rate Mbps. */
public final class TrimConfiguration {
    public final int videoMaxWH;
    public final double videoBitRate;
    public final boolean default1x1CropMode;
    public final boolean enable1x1;
    /** 0 returns the trimmed file, 1 only the chosen times and crop. */
    public final int trimReturnMode;
    /** 0 a free range, 1 a range of fixed length (trimDuration). */
    public final int trimType;
    /**
     * The fixed length that trimType 1 uses; 0 unless setTrimDuration(int) is called.
     */
    public final int trimDuration;
    public final int trimDurationMin;
    public final int trimDurationMax;

    /**
     * Copies the builder's values one to one; min and max are not ordered or checked, so a min
     * above the max passes through as given.
     */
    private TrimConfiguration(Builder b) {
        videoMaxWH = b.videoMaxWH;
        videoBitRate = b.videoBitRate;
        default1x1CropMode = b.default1x1CropMode;
        enable1x1 = b.enable1x1;
        trimReturnMode = b.trimReturnMode;
        trimType = b.trimType;
        trimDuration = b.trimDuration;
        trimDurationMin = b.trimDurationMin;
        trimDurationMax = b.trimDurationMax;
    }

    public static final class Builder {
        private int videoMaxWH;
        private double videoBitRate;
        private boolean default1x1CropMode;
        private boolean enable1x1;
        private int trimReturnMode;
        private int trimType;
        private int trimDuration;
        private int trimDurationMin;
        private int trimDurationMax;

        public Builder setVideoMaxWH(int maxWH) {
            videoMaxWH = maxWH;
            return this;
        }

        public Builder setVideoBitRate(double mbps) {
            videoBitRate = mbps;
            return this;
        }

        public Builder setDefault1x1CropMode(boolean square) {
            default1x1CropMode = square;
            return this;
        }

        public Builder enable1x1(boolean enable) {
            enable1x1 = enable;
            return this;
        }

        public Builder setTrimReturnMode(int mode) {
            trimReturnMode = mode;
            return this;
        }

        public Builder setTrimType(int type) {
            trimType = type;
            return this;
        }

        public Builder setTrimDuration(int seconds) {
            trimDuration = seconds;
            return this;
        }

        /**
         * Overloads the one-argument setTrimDuration but writes trimDurationMin and
         * trimDurationMax instead of trimDuration; calling one overload leaves the other's fields
         * as they were.
         */
        public Builder setTrimDuration(int minSeconds, int maxSeconds) {
            trimDurationMin = minSeconds;
            trimDurationMax = maxSeconds;
            return this;
        }

        public TrimConfiguration get() {
            return new TrimConfiguration(this);
        }
    }
}
