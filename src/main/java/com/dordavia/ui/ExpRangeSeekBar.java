package com.dordavia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A range bar that also shows where playback is, once its marker follows the player.
 */
public class ExpRangeSeekBar extends RangeSeekBar {
    private boolean autoScroll;

    public ExpRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The play marker follows setProgress from now on. */
    public void setAutoScroll() {
        autoScroll = true;
    }

    /** The right handle can be dragged too. */
    public void canTouchRight() {
        rightTouchable = true;
    }

    /** The play marker, in ms of the track. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** The play marker back at the range's start. */
    public void resetProgress() {
        setProgress(min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (autoScroll) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawLine(xOf(progress), 0, xOf(progress), getHeight(), paint);
        }
    }
}
