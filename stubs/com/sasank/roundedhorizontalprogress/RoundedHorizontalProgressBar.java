// Stand-in for the rounded horizontal progress bar library's com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar (not served here).
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A rounded track filled from the left to the progress (0..100). */
public class RoundedHorizontalProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colors are fixed here and attrs are ignored, unlike the library, which reads its
        // background and progress colors from XML attributes.
        track.setColor(0x33FFFFFF);
        fill.setColor(0xFFFFFFFF);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), top = getPaddingTop();
        float right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) return;
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, track);
        if (progress > 0) {
            float end = left + Math.max(2 * radius, (right - left) * progress / 100f);
            canvas.drawRoundRect(left, top, Math.min(end, right), bottom, radius, radius, fill);
        }
    }
}
