package com.alvaza.models;

/**
 * A video or picture blended over the whole video (an MV layer): by screen blending, by chroma
 * key, or through a mask. Times are seconds.
 */
public class BlendEffectObject {
    public enum EffectObjectType {
        SCREEN,
        CHROMA,
        MASK
    }

    private final EffectObjectType type;
    private final String mediaPath;
    private final String maskMediaPath;
    private final float timelineFrom;
    private final float timelineTo;
    private int chromaColor = 0xFF00FF00;

    /**
     * @param maskMediaPath the mask for MASK blending, or null; when it is the media itself the
     *                      file holds picture and mask side by side
     */
    public BlendEffectObject(EffectObjectType type, String mediaPath, String maskMediaPath, float timelineFrom,
                             float timelineTo) {
        this.type = type;
        this.mediaPath = mediaPath;
        this.maskMediaPath = maskMediaPath;
        this.timelineFrom = timelineFrom;
        this.timelineTo = timelineTo;
    }

    public EffectObjectType getEffectObjectType() {
        return type;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public String getMaskMediaPath() {
        return maskMediaPath;
    }

    /** The mask is taken from the media file itself. */
    public boolean isSameMediaPath() {
        return maskMediaPath != null && maskMediaPath.equals(mediaPath);
    }

    /** "video" or "image", from the media file's kind. */
    public String getFilterType() {
        String p = mediaPath == null ? "" : mediaPath.toLowerCase();
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".webp")
                ? "image" : "video";
    }

    public int getChromaColor() {
        return chromaColor;
    }

    public float getTimelineFrom() {
        return timelineFrom;
    }

    public float getTimelineTo() {
        return timelineTo;
    }

    /** The whole file is used. */
    public float getTrimStart() {
        return 0f;
    }

    public float getTrimEnd() {
        return 0f;
    }

    public boolean isForceSWDecoder() {
        return false;
    }

    /** The file repeats to fill its timeline range. */
    public boolean isRepeat() {
        return true;
    }
}
