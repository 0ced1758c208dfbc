// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.BlendVisualM (not in the tree). A blended layer keeps its source, blend type, ranges and filter; the engine would blend it.
package com.alvaza.internal.editor.modal;

public class BlendVisualM extends VisualM {
    final String path;
    final int blendType;
    final MGroup group;
    String maskPath;
    int chromaColor;
    boolean flipped;
    int trimStart;
    int trimEnd;
    int lineStart;
    int lineEnd;
    int srcUniqueId;
    int dstUniqueId;

    public BlendVisualM(String path, int durationMs, int width, int height) {
        this(path, durationMs, width, height, 0, null);
    }

    public BlendVisualM(String path, int durationMs, int width, int height, int blendType) {
        this(path, durationMs, width, height, blendType, null);
    }

    public BlendVisualM(String path, int durationMs, int width, int height, int blendType, String maskPath) {
        this.path = path;
        this.duration = durationMs;
        this.width = width;
        this.height = height;
        this.blendType = blendType;
        this.maskPath = maskPath;
        this.group = null;
        setTimelineRange(0, durationMs);
    }

    /** Blends a group of visuals. */
    public BlendVisualM(int blendType, MGroup group) {
        this.path = null;
        this.blendType = blendType;
        this.group = group;
    }

    /** Blends two frames of the recorder, told apart by their unique ids. */
    public BlendVisualM(int type, int blendType) {
        this.path = null;
        this.blendType = blendType;
        this.group = null;
    }

    public void setChromaColor(int color) {
        chromaColor = color;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTrimRange(int start, int end) {
        trimStart = start;
        trimEnd = end;
    }

    public void setLineRange(int start, int end) {
        lineStart = start;
        lineEnd = end;
    }

    public void setFilter(int id, VisualParams params) {
        setFilter(id, params, false);
    }

    public void setSrcUniqueId(int id) {
        srcUniqueId = id;
    }

    public void setDstUniqueId(int id) {
        dstUniqueId = id;
    }
}
