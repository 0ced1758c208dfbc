/*
 * Draws a dimmed full-length line, a coloured selected segment and a circle handle at each end.
 * xOf maps ms to x, and msOf maps x back to ms, over the width inside the padding. A touch picks
 * the handle nearest the finger, and each move shifts that handle while keeping it apart from the
 * other. Lifting the finger reports the start for playback. Set the duration first, because
 * setHandleValue clamps both ends to it.
 */
package com.dordavia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over a track's length (ms) with two handles choosing the range to use. The left handle
 * can always be dragged, the right one once made touchable.
 */
public class RangeSeekBar extends View {
    public interface OnRangeSeekBarChangeListener {
        /** The drag ended: play from start (ms). */
        void onPlay(int start);

        void onRangeSeekBarValuesChanged(RangeSeekBar bar, int start, int end);

        /** A handle was touched while the play marker stood at progress (ms). */
        void onActionDown(int progress);
    }

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int duration;
    /**
     * Selected start in ms, kept within 0..duration by setHandleValue and by the move branch.
     */
    protected int min;
    protected int max;
    protected int progress;
    protected boolean rightTouchable;
    private OnRangeSeekBarChangeListener listener;
    private boolean draggingRight;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setDuration(int duration) {
        // Reapplies the current range so it fits the new length; a shorter track pulls max back to
        // duration.
        this.duration = Math.max(0, duration);
        setHandleValue(min, max);
    }

    /** A start below 0 means 0, an end not after the start or past the length means the end. */
    public void setHandleValue(int start, int end) {
        min = Math.max(0, Math.min(start, duration));
        // With duration 10000: (-500, 4000) gives 0..4000, (3000, 2000) gives 3000..10000, and
        // (3000, 12000) gives 3000..10000.
        max = end <= min || end > duration ? duration : end;
        invalidate();
    }

    public long getSelectedMinValue() {
        return min;
    }

    public long getSelectedMaxValue() {
        return max;
    }

    protected float xOf(int ms) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With a 200 px inner width and duration 10000, 2500 ms lands 50 px past the left padding;
        // a zero duration puts every value at the left edge.
        return getPaddingLeft() + (duration > 0 ? width * ms / duration : 0);
    }

    private int msOf(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The fraction is clamped to 0..1 and then scaled: 100 px past the padding on a 200 px
        // width with duration 10000 gives 5000.
        return width <= 0 ? 0 : Math.round(Math.max(0, Math.min(1, (x - getPaddingLeft()) / width)) * duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(y / 3);
        paint.setColor(0x55FFFFFF);
        canvas.drawLine(xOf(0), y, xOf(duration), y, paint);
        paint.setColor(0xFFFF4081);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        canvas.drawCircle(xOf(min), y, y / 2, paint);
        canvas.drawCircle(xOf(max), y, y / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int at = msOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the right handle only when it is touchable and strictly nearer the finger,
                // so a tie goes to the left handle.
                draggingRight = rightTouchable && Math.abs(at - max) < Math.abs(at - min);
                if (listener != null) {
                    listener.onActionDown(progress);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingRight) {
                    // The one-ms gap keeps the handles from meeting or crossing while dragging.
                    max = Math.max(min + 1, at);
                } else {
                    min = Math.min(at, max - 1);
                }
                // Bounds both ends to 0..duration after the move, since at comes from msOf but the
                // gap arithmetic can step outside it.
                min = Math.max(0, min);
                max = Math.min(duration, max);
                invalidate();
                if (listener != null) {
                    listener.onRangeSeekBarValuesChanged(this, min, max);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onPlay(min);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
