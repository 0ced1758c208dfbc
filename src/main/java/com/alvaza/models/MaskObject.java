package com.alvaza.models;

import android.graphics.PointF;
import android.graphics.RectF;

import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.caption.CaptionExtObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A mask over a media: a built-in shape (maskId above 0) with its centre, size, angle, corner
 * radius, feather and invert flag, optionally animated by key frames; or a picture/video file
 * whose grey levels are the mask. Positions are 0..1 of the media.
 */
public class MaskObject {
    private final int maskId;
    private final String mediaPath;
    private RectF clipRectF;
    private boolean repeat = true;
    private boolean legacyMode;
    private boolean grayMedia;
    private float angle;
    private PointF center = new PointF(0.5f, 0.5f);
    private PointF size = new PointF(0.5f, 0.5f);
    private float cornerRadius;
    private float disf;
    private float feather;
    private boolean invert;
    private final List<KeyFrame> frameList = new ArrayList<>();
    private CaptionExtObject caption;

    /** A shape mask. */
    public MaskObject(int maskId) {
        this.maskId = maskId;
        this.mediaPath = null;
    }

    /** A file mask (grey levels). */
    public MaskObject(String mediaPath) {
        this.maskId = 0;
        this.mediaPath = mediaPath;
    }

    public int getMaskId() {
        return maskId;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public RectF getClipRectF() {
        return clipRectF;
    }

    public boolean isRepeat() {
        return repeat;
    }

    /** Old-style file mask: fixed grey range over the clip rect. */
    public boolean isLegacyMode() {
        return legacyMode;
    }

    /** Whether the media is currently drawn through a grey (file) mask. */
    public boolean isGrayMedia() {
        return grayMedia;
    }

    public void setGrayMedia(boolean grayMedia) {
        this.grayMedia = grayMedia;
    }

    public float getAngle() {
        return angle;
    }

    public PointF getCenter() {
        return center;
    }

    public PointF getSize() {
        return size;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /** Distortion of the shape. */
    public float getDisf() {
        return disf;
    }

    public float getFeather() {
        return feather;
    }

    public boolean isInvert() {
        return invert;
    }

    public List<KeyFrame> getFrameList() {
        return frameList;
    }

    /** A text caption drawn as the mask, or null. */
    public CaptionExtObject getCaption() {
        return caption;
    }

    /** The shape's current values as engine parameters. */
    public VisualM.VisualParams build() {
        KeyFrame now = new KeyFrame(0).setAngle(angle).setCenter(center).setCornerRadius(cornerRadius)
                .setDisf(disf).setFeather(feather).setInvert(invert).setSize(size);
        VisualM.VisualParams params = now.build(now);
        params.id = maskId;
        return params;
    }

    /** The shape's values at a time (seconds from the media's start). */
    public static class KeyFrame {
        private final float atTime;
        private float angle;
        private PointF center = new PointF(0.5f, 0.5f);
        private PointF size = new PointF(0.5f, 0.5f);
        private float cornerRadius;
        private float disf;
        private float feather;
        private boolean invert;

        public KeyFrame(float atTime) {
            this.atTime = atTime;
        }

        public float getAtTime() {
            return atTime;
        }

        public KeyFrame setAngle(float angle) {
            this.angle = angle;
            return this;
        }

        public KeyFrame setCenter(PointF center) {
            this.center = new PointF(center.x, center.y);
            return this;
        }

        public KeyFrame setSize(PointF size) {
            this.size = new PointF(size.x, size.y);
            return this;
        }

        public KeyFrame setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        public KeyFrame setDisf(float disf) {
            this.disf = disf;
            return this;
        }

        public KeyFrame setFeather(float feather) {
            this.feather = feather;
            return this;
        }

        public KeyFrame setInvert(boolean invert) {
            this.invert = invert;
            return this;
        }

        /** Parameters moving from this frame's values to next's over the frame's time range. */
        public VisualM.VisualParams build(KeyFrame next) {
            VisualM.VisualParams params = new VisualM.VisualParams();
            params.setUniform("angle", new float[]{angle, next.angle});
            params.setUniform("center", new float[]{center.x, center.y, next.center.x, next.center.y});
            params.setUniform("size", new float[]{size.x, size.y, next.size.x, next.size.y});
            params.setUniform("cornerRadius", new float[]{cornerRadius, next.cornerRadius});
            params.setUniform("disf", new float[]{disf, next.disf});
            params.setUniform("feather", new float[]{feather, next.feather});
            params.setUniform("invert", new float[]{invert ? 1 : 0});
            return params;
        }
    }
}
