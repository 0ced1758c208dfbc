package com.alvaza.models;

import com.alvaza.utils.internal.SavedCanvas;

import java.util.List;

/**
 * An AE-style animation template ("BelveZa" fragment): its size, frame rate, length (seconds),
 * trim and layers. Editable layers take the user's media or text.
 */
public interface BelveZaInfo {
    BelveZaInfo copy();

    String getVersion();

    int getWidth();

    int getHeight();

    float getFPS();

    float getDuration();

    List<LayerInfo> getLayers();

    float getTrimStart();

    float getTrimEnd();

    void setTrimStart(float trimStart);

    void setTrimEnd(float trimEnd);

    void setRenderType(int renderType);

    void setImagesFolder(String folder);

    /** The fragment spans all scenes rather than one. */
    boolean isUseAllScene();

    BelveZaInfo setUseAllScene(boolean useAllScene);

    enum LayerType {
        EDIT,
        NONE_EDIT,
        UNKNOWN
    }

    /** One layer of the template and the user media put in it. */
    interface LayerInfo {
        LayerInfo copy();

        String getName();

        String getRefId();

        String getPath();

        void setPath(String path);

        LayerType getLayerType();

        LayerInfo setLayerType(LayerType type);

        float getStartTime();

        float getEndTime();

        float getAspectRatio();

        List<TimeLine> getTimeLine();

        MediaObject getMediaObject();

        void setMediaObject(MediaObject mediaObject);

        void setCallBack(LayerCallBack callBack);
    }

    /** A span (seconds) during which a layer shows. */
    interface TimeLine {
        float getStartTime();

        float getEndTime();
    }

    /** Draws a layer in place of its picture; returns true when it drew. */
    interface LayerCallBack {
        boolean onDraw(SavedCanvas canvas, LayerInfo layer, int width, int height, Object extra);
    }

    /**
     * Keeps the template's opening and closing parts at their own length (seconds) when it is
     * stretched or shortened; only the middle changes speed.
     */
    class FlexibleTimeParam {
        private final float fixedStart;
        private final float fixedEnd;
        private final boolean fixedStartVisibility;

        public FlexibleTimeParam(float fixedStart, float fixedEnd, boolean fixedStartVisibility) {
            this.fixedStart = fixedStart;
            this.fixedEnd = fixedEnd;
            this.fixedStartVisibility = fixedStartVisibility;
        }

        public float getFixedStart() {
            return fixedStart;
        }

        public float getFixedEnd() {
            return fixedEnd;
        }

        /** The opening part shows even when the showing is shorter than it. */
        public boolean isFixedStartVisibility() {
            return fixedStartVisibility;
        }
    }
}
