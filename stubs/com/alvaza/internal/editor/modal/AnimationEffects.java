// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.AnimationEffects (not in the tree). An animated effect keeps its id, parameters, key frames and placement; the engine would draw it.
package com.alvaza.internal.editor.modal;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class AnimationEffects extends VisualM {
    final int effectId;
    final List<VisualParams> params = new ArrayList<>();
    final List<RectF> keyRects = new ArrayList<>();
    final List<Integer> keyTimes = new ArrayList<>();
    AnimType animType;
    AnimationType animationType;
    Interpolation interpolation;
    RectF fromRect;
    RectF toRect;
    RectF fromShow;
    RectF toShow;
    RectF fromClip;
    RectF toClip;
    int fadeIn;
    int fadeOut;
    int transitionIn;
    int transitionOut;
    int grayFlag;
    VisualM target;
    VisualM linked;
    boolean pip;

    /** Key-framed filter parameters over begin..end (ms). */
    public AnimationEffects(List<VisualParams> keyFrames, int begin, int end) {
        this(0, begin, end);
        params.addAll(keyFrames);
    }

    /** An effect running at frameRate with one parameter set. */
    public AnimationEffects(int frameRate, VisualParams param) {
        this(0, 0, 0);
        params.add(param);
    }

    public AnimationEffects(int effectId, VisualParams param, int begin, int end) {
        this(effectId, begin, end);
        params.add(param);
    }

    public AnimationEffects(int effectId, int begin, int end) {
        this.effectId = effectId;
        setTimelineRange(begin, end);
    }

    /** A move animation lasting duration ms, within begin..end. */
    public AnimationEffects(int duration, AnimType type, int begin, int end) {
        this(0, begin, end);
        this.duration = duration;
        animType = type;
    }

    public AnimationEffects(AnimationType type, int begin, int end) {
        this(0, begin, end);
        animationType = type;
    }

    /** The track index the effect is drawn on. */
    public int c() {
        return uid;
    }

    /** true: applies to picture-in-picture layers. */
    public void o(boolean pip) {
        this.pip = pip;
    }

    /** The media visual this effect is bound to. */
    public void a(VisualM visual) {
        linked = visual;
    }

    public void setTarget(VisualM target) {
        this.target = target;
    }

    public void addKeyFrame(RectF rect, int time) {
        keyRects.add(new RectF(rect));
        keyTimes.add(time);
    }

    public void setInterpolation(AnimType type, Interpolation interpolation) {
        this.interpolation = interpolation;
    }

    public void setRects(RectF from, RectF to) {
        fromRect = from;
        toRect = to;
    }

    public void setShowRects(RectF from, RectF to) {
        fromShow = from;
        toShow = to;
    }

    public void setClipRects(RectF from, RectF to) {
        fromClip = from;
        toClip = to;
    }

    public void setFadeInOut(int fadeIn, int fadeOut) {
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
    }

    public void setTransition(int in, int out) {
        transitionIn = in;
        transitionOut = out;
    }

    public void setGrayFlag(int flag) {
        grayFlag = flag;
    }
}
