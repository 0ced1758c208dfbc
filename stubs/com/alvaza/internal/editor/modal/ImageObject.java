// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.ImageObject (not in the tree). A picture layer keeps its source, placement, ranges (ms) and settings; the engine would decode and draw it.
package com.alvaza.internal.editor.modal;

import android.graphics.Rect;

public class ImageObject extends VisualM {
    final String path;
    final int sourceType;
    final byte[] data;
    int trimStart;
    int trimEnd;
    int rotation;
    int fitMode;
    int fillMode;
    int adjustMode;
    int backgroundMode;
    boolean backgroundEnabled;
    boolean repeat;
    boolean ready;
    float speed = 1f;
    Mode mode = Mode.NORMAL;
    MotionMode motionMode = MotionMode.NORMAL;
    Rect clipWindowRect;
    Rect windowRect;
    Rect rect;

    public ImageObject(String path, int durationMs, int width, int height) {
        this.path = path;
        this.sourceType = 0;
        this.data = null;
        this.duration = durationMs;
        this.width = width;
        this.height = height;
        this.trimEnd = durationMs;
        setTimelineRange(0, durationMs);
    }

    /** Raw pixels or encoded bytes of the given kind. */
    public ImageObject(int sourceType, byte[] data, int width, int height) {
        this.path = null;
        this.sourceType = sourceType;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /** A frame the engine fills (camera, canvas, colour) of the given kind. */
    public ImageObject(int sourceType, int width, int height) {
        this(sourceType, null, width, height);
    }

    public String getPath() {
        return path;
    }

    /** What the media is opened from again (its path). */
    public String getSource() {
        return path;
    }

    public int getTrimStart() {
        return trimStart;
    }

    public int getTrimEnd() {
        return trimEnd;
    }

    public void setTrimRange(int start, int end) {
        trimStart = start;
        trimEnd = end;
    }

    public void setTrim(int start, int end) {
        setTrimRange(start, end);
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getFitMode() {
        return fitMode;
    }

    public void setFitMode(int mode) {
        fitMode = mode;
    }

    public void setFillMode(int mode) {
        fillMode = mode;
    }

    public void setAdjustMode(int mode) {
        adjustMode = mode;
    }

    public void setBackgroundMode(int mode) {
        backgroundMode = mode;
    }

    public void setBackgroundEnabled(boolean enabled) {
        backgroundEnabled = enabled;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setMotionMode(MotionMode mode) {
        motionMode = mode;
    }

    public Rect getClipRect() {
        return clipRect;
    }

    public Rect getClipWindowRect() {
        return clipWindowRect;
    }

    @Override
    public void setClipRect(Rect clip, Rect window) {
        super.setClipRect(clip, window);
        clipWindowRect = window == null ? null : new Rect(window);
    }

    public void setClipRects(Rect clip, Rect window) {
        setClipRect(clip, window);
    }

    /** The picture rect and the window it shows in (pixels of the output). */
    public void setRects(Rect rect, Rect window) {
        this.rect = rect == null ? null : new Rect(rect);
        this.windowRect = window == null ? null : new Rect(window);
    }

    public void setWindowRects(Rect rect, Rect window) {
        setRects(rect, window);
    }
}
