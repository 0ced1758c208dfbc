// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.VisualM (not in the tree). A visual keeps the placement, filters, mask, animation parameters and flags it is given; the engine would draw it.
package com.alvaza.internal.editor.modal;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VisualM extends M {
    public enum AnimType { MOVE }

    public enum AnimationType { MOVE }

    public enum Interpolation { LINEAR, DECELERATE }

    public enum Mode { NORMAL, STATIC }

    public enum MotionMode { NORMAL, STATIC }

    /** One filter of a caption label: engine id and parameters. */
    public static class FilterInfo {
        public final int id;
        public final VisualParams params;

        public FilterInfo(int id, VisualParams params) {
            this.id = id;
            this.params = params;
        }
    }

    /** Parameters of a filter, animation or mask for the engine, over a time range (ms). */
    public static class VisualParams {
        public int id;
        public int filterId;
        public String path;
        public float[] values;
        public float strength = 1f;
        int category;
        int flags;
        int start;
        int end;
        int duration;
        int cycleDuration;
        final Map<String, float[]> uniforms = new LinkedHashMap<>();

        public void setUniform(String name, float[] values) {
            uniforms.put(name, values);
        }

        public void c(int category) {
            this.category = category;
        }

        public void addFlag(int flag) {
            flags |= flag;
        }

        public void setFlags(int flags, int mask) {
            this.flags = (this.flags & ~mask) | (flags & mask);
        }

        public void setTimeRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public void setTimelineRange(int start, int end) {
            setTimeRange(start, end);
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setCycleDuration(int cycleDuration) {
            this.cycleDuration = cycleDuration;
        }
    }

    /** A placement at a time (ms): a position with a scale, a rect with an angle, or a quad. */
    public static class KeyFrame {
        final int time;
        PointF position;
        RectF rect;
        Quad2 quad;
        float value;
        float angle;
        int alpha = 255;

        public KeyFrame(int time, PointF position, float value) {
            this.time = time;
            this.position = position;
            this.value = value;
        }

        public KeyFrame(int time, RectF rect, float angle) {
            this.time = time;
            this.rect = rect;
            this.angle = angle;
        }

        public KeyFrame(int time, Quad2 quad) {
            this.time = time;
            this.quad = quad;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        /** Alpha 0..255. */
        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        /** Transparency 0 (opaque) .. 100 (clear). */
        public void setTransparency(int percent) {
            alpha = Math.round(255 * (100 - percent) / 100f);
        }

        public void a(int transparencyPercent) {
            setTransparency(transparencyPercent);
        }
    }

    VisualM insertAt;
    boolean insertAbove;
    final Map<Integer, VisualParams> filters = new LinkedHashMap<>();
    final List<VisualParams> animationParams = new ArrayList<>();
    RectF showRect = new RectF();
    Rect clipRect;
    String maskPath;
    int width;
    int height;
    int duration;
    int layer;
    boolean enabled = true;
    boolean alphaBlend;
    boolean alwaysDraw;
    boolean beautyMode;
    boolean stillImage;
    boolean backgroundHolder;
    boolean dirty;
    int displayOrientation;
    float opacity = 1f;
    int flip;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDuration() {
        return duration > 0 ? duration : timelineEnd - timelineStart;
    }

    public RectF getShowRect() {
        return showRect;
    }

    public void setShowRect(RectF rect) {
        showRect = rect == null ? new RectF() : new RectF(rect);
    }

    /** Places by a pixel rect of the given view size (null: the visual's own size). */
    public void setShowRect(Rect rect, Rect frame) {
        if (rect == null) {
            showRect = new RectF();
            return;
        }
        float w = frame != null ? frame.width() : Math.max(1, width);
        float h = frame != null ? frame.height() : Math.max(1, height);
        showRect = new RectF(rect.left / w, rect.top / h, rect.right / w, rect.bottom / h);
    }

    public void setClipRect(Rect rect, Rect window) {
        clipRect = rect == null ? null : new Rect(rect);
    }

    public boolean isVisible() {
        return enabled && !recycled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 0 clear .. 1 opaque. */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /** Mirroring: 0 none, 1 horizontal, 2 vertical, 3 both. */
    public void setFlip(int flip) {
        this.flip = flip;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setAlphaBlend(boolean alphaBlend) {
        this.alphaBlend = alphaBlend;
    }

    public void setAlwaysDraw(boolean alwaysDraw) {
        this.alwaysDraw = alwaysDraw;
    }

    public void setBeautyMode(boolean beautyMode) {
        this.beautyMode = beautyMode;
    }

    public void setStillImage(boolean stillImage) {
        this.stillImage = stillImage;
    }

    public void setBackgroundHolder(boolean holder) {
        backgroundHolder = holder;
    }

    public void setFlags(boolean alwaysDraw, boolean stillImage) {
        this.alwaysDraw = alwaysDraw;
        this.stillImage = stillImage;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setChanged(boolean changed) {
        this.dirty = changed;
    }

    /** Keeps the screen rotation and camera facing the visual is shown for. */
    public void computeDisplayOrientation(int rotation, int facing) {
        displayOrientation = rotation;
    }

    /** Inserted after (above) or before the anchor in the view order. */
    public void setInsertAt(VisualM anchor, boolean above, boolean refresh) {
        insertAt = anchor;
        insertAbove = above;
    }

    public void insertAt(VisualM anchor, boolean above, boolean refresh) {
        setInsertAt(anchor, above, refresh);
    }

    public void addFilter(int id, VisualParams params) {
        addFilter(id, params, false);
    }

    /** first: the filter list starts again with this one. */
    public void addFilter(int id, VisualParams params, boolean first) {
        if (first) {
            filters.clear();
        }
        filters.put(id, params);
    }

    /** The filters the visual is drawn with, by engine id, in order. */
    public Map<Integer, VisualParams> getFilters() {
        return filters;
    }

    public void setFilter(int id, VisualParams params, boolean refresh) {
        filters.clear();
        filters.put(id, params);
    }

    public void removeFilters(int id) {
        filters.remove(id);
    }

    public void applyFilters() {
        dirty = true;
    }

    public void refreshFilters() {
        dirty = true;
    }

    public void setAnimationParams(ArrayList<VisualParams> params) {
        setAnimationParams(params, false);
    }

    public void setAnimationParams(ArrayList<VisualParams> params, boolean append) {
        if (!append) {
            animationParams.clear();
        }
        if (params != null) {
            animationParams.addAll(params);
        }
    }

    public void resetAnimation() {
        animationParams.clear();
    }

    /** A mask picture with its grey range and clip (null path: no mask). */
    public void setMask(String path, int min, int max, RectF clip) {
        maskPath = path;
    }

    /** A mask picture animated by key-frame parameters. */
    public void setMask(String path, boolean repeat, List<VisualParams> keyFrames) {
        maskPath = path;
    }

    public void release() {
        filters.clear();
        animationParams.clear();
        insertAt = null;
    }

    @Override
    public void recycle() {
        release();
        super.recycle();
    }
}
