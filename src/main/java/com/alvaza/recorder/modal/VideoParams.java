/*
 * Video encoding and preview settings held in a 20-slot int array. Slots 3 to 11 hold bitrate,
 * frame rate, width, height, preview width and height, the flipped flag, encoding level and
 * rotation. videoSize mirrors width and height as a Size. Only setVideoSize and the array
 * constructor keep it in step, so writes through getValues do not update it.
 */
package com.alvaza.recorder.modal;

import com.alvaza.recorder.RecorderManager;

import java.io.Serializable;

public class VideoParams implements Serializable {

    private int[] values;

    /**
     * Left out of equals and toString.
     */
    private RecorderManager.Size videoSize = new RecorderManager.Size(0, 0);

    public VideoParams() {
        values = new int[20];
    }

    /**
     * Negative angles are ignored and keep the previous rotation.
     */
    public void setRotation(int angle) {
        if (angle > 0) {
            values[11] = angle;
        } else if (angle == 0) {
            values[11] = angle;
        }
    }

    /**
     * A source array longer than 20 makes arraycopy throw.
     */
    public VideoParams(int[] values) {
        this();
        System.arraycopy(values, 0, this.values, 0, values.length);
        videoSize.width = getWidth();
        videoSize.height = getHeight();
    }

    public void setFlipped(boolean flipped) {
        values[9] = flipped ? 1 : 0;
    }

    public boolean isFlipped() {
        return values[9] == 1;
    }

    public int[] getValues() {
        return values;
    }

    /**
     * A preview height of 0 falls back to the video height; the width getter below does the same.
     */
    public int getPreviewHeight() {
        int previewHeight = values[8];
        if (previewHeight == 0) {
            previewHeight = this.getHeight();
        }
        return previewHeight;
    }

    public int getPreviewWidth() {
        int previewWidth = values[7];
        if (previewWidth == 0) {
            previewWidth = this.getWidth();
        }
        return previewWidth;
    }

    /**
     * A height of 0 yields infinity or NaN under float division.
     */
    public float getAspectRatio() {
        return (float) this.getWidth() / this.getHeight();
    }

    public int getBitrate() {
        return values[3];
    }

    public void setBitrate(int bitrate) {
        values[3] = bitrate;
    }

    public int getFrameRate() {
        return values[4];
    }

    public void setFrameRate(int frameRate) {
        values[4] = frameRate;
    }

    public int getHeight() {
        return values[6];
    }

    public int getEncodingLevel() {
        return values[10];
    }

    public int getWidth() {
        return values[5];
    }

    public void setVideoSize(int width, int height) {
        values[5] = width;
        values[6] = height;
        videoSize.width = width;
        videoSize.height = height;
    }

    public int getRotation() {
        return values[11];
    }

    public void setPreviewSize(int width, int height) {
        this.setPreviewSizeFit(width, height, false);
    }

    /**
     * With adjustVideoSize set, a video larger than the preview is shrunk to it. Example: video
     * 720x960 with preview 480x640 gives 640 < 960, so the video becomes 480x640.
     */
    public void setPreviewSizeFit(int width, int height, boolean adjustVideoSize) {
        values[7] = width;
        values[8] = height;
        if (adjustVideoSize) {
            int previewMax = Math.max(getPreviewWidth(), getPreviewHeight());
            int videoMax = Math.max(getWidth(), getHeight());
            if (videoMax > previewMax) {
                this.setVideoSize(width, height);
            }
        }
    }

    public String toString() {
        return String.format("vw:%d,vh:%d,pw:%d,ph:%d,bitrate:%d,frame rate:%d ,id:%d", getWidth(), getHeight(),
                getPreviewWidth(), getPreviewHeight(), getBitrate(), getFrameRate(), hashCode());
    }

    /**
     * Rotation and the flipped flag are not compared.
     */
    public boolean equals(Object obj) {
        boolean value = false;
        if (obj instanceof VideoParams) {
            VideoParams params = (VideoParams) obj;
            if (this.getWidth() == params.getWidth() &&
                    this.getHeight() == params.getHeight() &&
                    this.getPreviewWidth() == params.getPreviewWidth() &&
                    this.getPreviewHeight() == params.getPreviewHeight() &&
                    this.getFrameRate() == params.getFrameRate() &&
                    this.getEncodingLevel() == params.getEncodingLevel() &&
                    this.getBitrate() == params.getBitrate()
            ) {
                value = true;
            }
        }
        return value;
    }

    /**
     * Low quality gives 524288 bitrate, 15 fps, 480x640 and level 5; otherwise 2097152 bitrate, 30
     * fps, 720x960 and level 1.
     */
    public void applyQualityPreset(boolean isLowQuality) {
        if (isLowQuality) {
            this.setBitrate(1024 * 512);
            this.setFrameRate(15);
            this.setVideoSize(480, 640);
            values[10] = 5;
        } else {
            this.setBitrate(1024 * 1024 * 2);
            this.setFrameRate(30);
            this.setVideoSize(720, 960);
            values[10] = 1;
        }
    }

}
