/*
 * Holds a rectangle and, optionally, its four corner points. The one-argument constructor leaves
 * every corner null, so callers of the corner getters must allow null. Each getter returns the
 * stored object itself.
 */
package com.alvaza.utils.internal.keyframe;

import android.graphics.PointF;
import android.graphics.RectF;

public class RectResult {

    private RectF mRectF;

    /**
     * Corners by position: lt is left-top, rt right-top, lb left-bottom, rb right-bottom, each
     * returned by the getter of the same name.
     */
    private PointF lt,rt,lb,rb;

    public RectResult(RectF rect) {
        mRectF = rect;
    }

    @Override
    public String toString() {
        return "RectResult{" +
                "mRectF=" + mRectF +
                ", lt=" + lt +
                ", rt=" + rt +
                ", lb=" + lb +
                ", rb=" + rb +
                '}';
    }

    /**
     * Corners are passed in the order left-top, right-top, left-bottom, right-bottom; passing them
     * out of order changes what each getter returns.
     */
    public RectResult(RectF rectF, PointF lt, PointF rt, PointF lb, PointF rb) {
        this.mRectF = rectF;
        this.lt = lt;
        this.rt = rt;
        this.lb = lb;
        this.rb = rb;
    }

    public PointF getLeftBottom() {
        return lb;
    }

    public PointF getLeftTop() {
        return lt;
    }

    public PointF getRightBottom() {
        return rb;
    }

    public RectF getRect() {
        return mRectF;
    }

    public PointF getRightTop() {
        return rt;
    }
}
