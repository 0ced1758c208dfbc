/*
 * Holds a key frame's placement data in mutable fields, defaulting to scale 1, alpha 1 and
 * rect-based placement. It is passed around as a Parcelable whose Parcel constructor reads the
 * fields back in the same order writeToParcel writes them, and copy() makes an independent
 * duplicate with fresh rect and point objects. setRectPosition switches placement to the rect, and
 * the class has getters but no setters for the four corner points.
 */
package com.alvaza.models;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key frame of a media or caption animation: at a time (seconds from the item's start) the
 * item is placed either by a rect (0..1 of the frame) or by its four corners, with a rotation in
 * degrees, a scale and an alpha from 0 (clear) to 1 (opaque).
 */
public class AnimationObject implements Parcelable {
    private float atTime;
    private RectF rectPosition;
    private Rect clipRect;
    private PointF lt;
    private PointF rt;
    private PointF lb;
    private PointF rb;
    private float rotate;
    private float scale = 1f;
    private float alpha = 1f;
    private boolean showByRectF = true;

    public AnimationObject(float atTime) {
        this.atTime = atTime;
    }

    /**
     * Must read in exactly the order writeToParcel writes: atTime, rect, clip rect, lt, rt, lb,
     * rb, rotate, scale, alpha, then the flag byte; swapping any two would shift every later
     * value.
     */
    protected AnimationObject(Parcel in) {
        atTime = in.readFloat();
        // A field written as a null parcelable comes back as null.
        rectPosition = in.readParcelable(RectF.class.getClassLoader());
        clipRect = in.readParcelable(Rect.class.getClassLoader());
        lt = in.readParcelable(PointF.class.getClassLoader());
        rt = in.readParcelable(PointF.class.getClassLoader());
        lb = in.readParcelable(PointF.class.getClassLoader());
        rb = in.readParcelable(PointF.class.getClassLoader());
        rotate = in.readFloat();
        scale = in.readFloat();
        alpha = in.readFloat();
        showByRectF = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(atTime);
        dest.writeParcelable(rectPosition, flags);
        dest.writeParcelable(clipRect, flags);
        dest.writeParcelable(lt, flags);
        dest.writeParcelable(rt, flags);
        dest.writeParcelable(lb, flags);
        dest.writeParcelable(rb, flags);
        dest.writeFloat(rotate);
        dest.writeFloat(scale);
        dest.writeFloat(alpha);
        // The flag goes out as a byte, 1 for true, because the constructor reads it back with
        // readByte() != 0.
        dest.writeByte((byte) (showByRectF ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnimationObject> CREATOR = new Creator<AnimationObject>() {
        @Override
        public AnimationObject createFromParcel(Parcel in) {
            return new AnimationObject(in);
        }

        @Override
        public AnimationObject[] newArray(int size) {
            return new AnimationObject[size];
        }
    };

    /**
     * Rects and points are duplicated, so editing the copy's objects leaves this key frame
     * untouched; the primitive fields copy by value.
     */
    public AnimationObject copy() {
        AnimationObject c = new AnimationObject(atTime);
        c.rectPosition = rectPosition == null ? null : new RectF(rectPosition);
        c.clipRect = clipRect == null ? null : new Rect(clipRect);
        c.lt = copy(lt);
        c.rt = copy(rt);
        c.lb = copy(lb);
        c.rb = copy(rb);
        c.rotate = rotate;
        c.scale = scale;
        c.alpha = alpha;
        c.showByRectF = showByRectF;
        return c;
    }

    private static PointF copy(PointF p) {
        return p == null ? null : new PointF(p.x, p.y);
    }

    public float getAtTime() {
        return atTime;
    }

    /** Places the item by this rect (0..1 of the frame). */
    public void setRectPosition(RectF rect) {
        // Stores a copy of the caller's rect, and setting a rect always sets showByRectF, so the
        // rect rather than the corners decides placement.
        rectPosition = rect == null ? null : new RectF(rect);
        showByRectF = true;
    }

    public RectF getRectPosition() {
        return rectPosition;
    }

    /** The part of the media shown (pixels of the source). */
    public void setClipRect(Rect rect) {
        // Unlike setRectPosition, keeps the caller's Rect object itself, so later changes to it
        // change this key frame until copy() duplicates it.
        clipRect = rect;
    }

    public PointF getLt() {
        return lt;
    }

    public PointF getRt() {
        return rt;
    }

    public PointF getLb() {
        return lb;
    }

    public PointF getRb() {
        return rb;
    }

    public boolean isShowByRectF() {
        return showByRectF;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public float getScale() {
        return scale;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
