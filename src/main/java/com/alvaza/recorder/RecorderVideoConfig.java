/*
 * Adds preview-size and encode-size views over the video parameters of RecorderConfig; the encode
 * dimensions are the preview dimensions swapped.
 */
package com.alvaza.recorder;

import com.alvaza.recorder.api.RecorderConfig;
import com.alvaza.recorder.modal.AudioParams;
import com.alvaza.recorder.modal.VideoParams;

class RecorderVideoConfig extends RecorderConfig {

    /**
     * Sets the preview size, which the encode getters read, not the width and height returned by
     * getVideoWidth and getVideoHeight.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        getVideoConfiguration().setPreviewSize(videoWidth, videoHeight);
    }

    public int getMaxVideoSide() {
        return Math.max(getVideoWidth(), getVideoHeight());
    }

    public RecorderVideoConfig() {
        super();
    }

    @Override
    public void applyChange(RecorderConfig config) {
        super.applyChange(config);
    }

    /**
     * Width and height swap: a 1280x720 preview gives an encode width of 720 and an encode height
     * of 1280.
     */
    public int getEncodeWidth() {
        return getVideoConfiguration().getPreviewHeight();
    }

    public int getEncodeMaxSide() {
        return Math.max(getEncodeHeight(), getEncodeWidth());
    }

    public int getEncodeHeight() {
        return getVideoConfiguration().getPreviewWidth();
    }

    public float getEncodeScale() {
        return getVideoConfiguration().getAspectRatio();
    }

    @Override
    public AudioParams getAudioConfig() {
        return super.getAudioConfig();
    }

    @Override
    public VideoParams getVideoConfiguration() {
        return super.getVideoConfiguration();
    }

    @Override
    public int getVideoHeight() {
        return getVideoConfiguration().getHeight();
    }

    @Override
    public int getVideoWidth() {
        return getVideoConfiguration().getWidth();
    }

}
