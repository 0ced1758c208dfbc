// Stand-in for the engine's native render core: com.alvaza.graphics.Paint (not in the tree); it holds an android.graphics.Paint.
package com.alvaza.graphics;

public class Paint {
    final android.graphics.Paint paint;

    public Paint() {
        paint = new android.graphics.Paint();
    }

    public Paint(int flags) {
        paint = new android.graphics.Paint(flags);
    }

    public int getAlpha() {
        return paint.getAlpha();
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setAntiAlias(boolean aa) {
        paint.setAntiAlias(aa);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setColorFilter(ColorMatrixColorFilter filter) {
        paint.setColorFilter(filter == null ? null : filter.toAndroid());
    }

    public void setXfermode(android.graphics.Xfermode mode) {
        paint.setXfermode(mode);
    }

    /**
     * Only a gaussian BlurMaskFilter with a positive radius reaches the Android paint here; other
     * engine filters become null, so drawing is unmasked.
     */
    public void setMaskFilter(MaskFilter filter) {
        paint.setMaskFilter(filter == null ? null : filter.toAndroid());
    }

    static android.graphics.Paint of(Paint p) {
        return p == null ? null : p.paint;
    }
}
