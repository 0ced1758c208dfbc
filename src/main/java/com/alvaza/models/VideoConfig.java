/*
 * Keeps the export's video and audio settings with their defaults, and derives width, height and
 * aspect ratio from one another. setVideoSize and setAspectRatio each update the other side, and
 * setMediaInfo fills in probed values. The two get...Configuration methods pack the current values
 * into new engine config objects on each call.
 */
package com.alvaza.models;

import com.alvaza.internal.editor.modal.VideoEncodeConfig;

/**
 * Output settings of an export, or the facts BaseVirtual.getMediaInfo reads from a file. A size
 * of 0 lets the engine choose one from the media.
 */
public class VideoConfig {
    private int videoWidth;
    private int videoHeight;
    private float aspectRatio;
    private int frameRate = 30;
    private int videoBitRate = 4000000;
    private int keyFrameTime = 1;
    private boolean hwEncoder = true;
    private int audioChannels = 2;
    private int audioSampleRate = 44100;
    private int audioBitrate = 128000;
    private String videoDescription;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // The ratio from before is kept when either side is 0 or less, so setVideoSize(0, 0)
        // leaves the size to the engine but keeps the last ratio.
        if (width > 0 && height > 0) {
            aspectRatio = width / (float) height;
        }
    }

    /** Width / height; 0 when not set. */
    public float getAspectRatio() {
        return aspectRatio;
    }

    /** Output of the given width/height ratio whose longer side is maxSide pixels (rounded to even). */
    public void setAspectRatio(int maxSide, float ratio) {
        aspectRatio = ratio;
        // When maxSide or ratio is 0 or less, only the ratio is stored and the size stays as it
        // was.
        if (maxSide > 0 && ratio > 0) {
            // Landscape or square fixes the width: maxSide 1280 with ratio 1.7778 gives 1280x720,
            // while ratio 0.5625 takes the else branch and gives 720x1280.
            if (ratio >= 1) {
                videoWidth = even(maxSide);
                videoHeight = even(Math.round(maxSide / ratio));
            } else {
                videoHeight = even(maxSide);
                videoWidth = even(Math.round(maxSide * ratio));
            }
        }
    }

    private static int even(int v) {
        // Clears the lowest bit to round down to even, e.g. 721 becomes 720, and never returns
        // less than 2.
        return Math.max(2, v - (v & 1));
    }

    public void setVideoFrameRate(int fps) {
        frameRate = fps;
    }

    public void setVideoEncodingBitRate(int bitRate) {
        videoBitRate = bitRate;
    }

    /** Seconds between key frames. */
    public void setKeyFrameTime(int seconds) {
        keyFrameTime = seconds;
    }

    public void enableHWEncoder(boolean enable) {
        hwEncoder = enable;
    }

    public boolean isEnableHWEncoder() {
        return hwEncoder;
    }

    public void setAudioEncodingParameters(int channels, int sampleRate, int bitrate) {
        audioChannels = channels;
        audioSampleRate = sampleRate;
        audioBitrate = bitrate;
    }

    public int getAudioNumChannels() {
        return audioChannels;
    }

    public int getAudioSampleRate() {
        return audioSampleRate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }

    /** Text written into the output file's description tag, or null. */
    public String getVideoDescription() {
        return videoDescription;
    }

    public VideoEncodeConfig getVideoConfiguration() {
        // The aspect ratio and the description are not part of this config object.
        return new VideoEncodeConfig(videoWidth, videoHeight, frameRate, videoBitRate, keyFrameTime, hwEncoder);
    }

    public VideoEncodeConfig.Audio getAudioConfiguration() {
        return new VideoEncodeConfig.Audio(audioChannels, audioSampleRate, audioBitrate);
    }

    /** Fills in what a file's probe found. */
    public void setMediaInfo(int width, int height, int fps, int bitRate) {
        setVideoSize(width, height);
        // Probe values of 0 or less keep the frame rate and bit rate already set.
        if (fps > 0) {
            frameRate = fps;
        }
        if (bitRate > 0) {
            videoBitRate = bitRate;
        }
    }

    @Override
    public String toString() {
        return "VideoConfig{" + videoWidth + "x" + videoHeight + ", ratio=" + aspectRatio + ", fps=" + frameRate
                + ", bitRate=" + videoBitRate + ", hw=" + hwEncoder + ", audio=" + audioChannels + "ch/"
                + audioSampleRate + "Hz/" + audioBitrate + "}";
    }
}
