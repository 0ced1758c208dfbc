// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.SEO (not in the tree). A sticker/caption layer keeps its source, frames, placement, key frames and settings; the engine would draw it. One-letter methods are kept under the names its callers use.
package com.alvaza.internal.editor.modal;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SEO extends VisualM {
    final String path;
    final byte[] data;
    final List<Long> frameTimes = new ArrayList<>();
    final List<String> framePaths = new ArrayList<>();
    final List<KeyFrame> keyFrames = new ArrayList<>();
    final List<VisualParams> params = new ArrayList<>();
    final List<Object> animations = new ArrayList<>();
    RectF fromRect;
    RectF toRect;
    Quad2 quad;
    RectF ninePatch;
    VisualParams blend;
    Rect animFrom;
    Rect animTo;
    AnimationType animationType;
    int transparency;
    int angleStart;
    int angleEnd;
    int frameEnd;
    int startIndex = -1;
    int endIndex = -1;
    int fadeIn;
    int fadeOut;
    int lineStart;
    int lineEnd;
    boolean keyFramed;
    boolean quadMode;
    boolean flag;

    public SEO(String path, int width, int height) {
        this.path = path;
        this.data = null;
        this.width = width;
        this.height = height;
    }

    public SEO(byte[] data, int width, int height) {
        this.path = null;
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public SEO(int width, int height) {
        this((String) null, width, height);
    }

    public int getStart() {
        return timelineStart;
    }

    public int getEnd() {
        return timelineEnd;
    }

    /** Timeline range (ms). */
    public void c(int start, int end) {
        setTimelineRange(start, end);
    }

    public int l() {
        return timelineStart;
    }

    public int m() {
        return timelineEnd;
    }

    public void setLineRange(int start, int end) {
        lineStart = start;
        lineEnd = end;
    }

    /** Fade in and out (ms). */
    public void a_6(int in, int out) {
        setFadeInOut(in, out);
    }

    public void setFadeInOut(int in, int out) {
        fadeIn = in;
        fadeOut = out;
    }

    /** Transparency 0 (opaque) .. 100. */
    public void j(int percent) {
        transparency = percent;
    }

    public void e(int start, int end) {
        angleStart = start;
        angleEnd = end;
    }

    public int v() {
        return angleEnd;
    }

    /** Starts a new frame list. */
    public void P() {
        frameTimes.clear();
        framePaths.clear();
    }

    public void a(int atTime, String path) {
        addFrame(atTime, path);
    }

    public void addFrame(long atTime, String path) {
        frameTimes.add(atTime);
        framePaths.add(path);
    }

    /** Where the frame sequence ends (ms), after which it repeats. */
    public void g(int end) {
        frameEnd = end;
    }

    public void s(int index) {
        startIndex = index;
    }

    public void r(int index) {
        endIndex = index;
    }

    public void setStartIndex(int index) {
        startIndex = index;
    }

    public void setEndIndex(int index) {
        endIndex = index;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void a(RectF from, RectF to) {
        fromRect = from;
        toRect = to;
    }

    public void a(Quad2 quad) {
        this.quad = quad;
        quadMode = true;
    }

    /** A key-frame quad at atTime (ms) with a transparency (0..100). */
    public void a(Quad2 quad, int atTime, int transparency) {
        KeyFrame k = new KeyFrame(atTime, quad);
        k.setTransparency(transparency);
        keyFrames.add(k);
    }

    public void a(RectF ninePatch, int width, int height) {
        this.ninePatch = ninePatch;
    }

    public void a(VisualParams blend) {
        this.blend = blend;
    }

    public void a(ArrayList<VisualParams> params) {
        this.params.clear();
        this.params.addAll(params);
    }

    public void b(ArrayList<KeyFrame> frames) {
        keyFrames.clear();
        keyFrames.addAll(frames);
    }

    public void b(boolean flag) {
        this.flag = flag;
    }

    public void i(boolean keyFramed) {
        this.keyFramed = keyFramed;
    }

    public void o(boolean quadMode) {
        this.quadMode = quadMode;
    }

    /** The flip (FlipUtils value) currently set. */
    public int A() {
        return flip;
    }

    public void setAnimationRects(Rect from, Rect to) {
        animFrom = from;
        animTo = to;
    }

    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    public void setAnimations(List<?> animations) {
        this.animations.clear();
        if (animations != null) {
            this.animations.addAll(animations);
        }
    }

    public void invalidate(boolean refresh) {
        dirty = true;
    }
}
