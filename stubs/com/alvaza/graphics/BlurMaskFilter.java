// Stand-in for the engine's native render core: com.alvaza.graphics.BlurMaskFilter (not in the tree). It keeps its parameters; only a plain radius blur is drawn (by android.graphics.BlurMaskFilter).
package com.alvaza.graphics;

public class BlurMaskFilter extends MaskFilter {
    public enum Blur {
        NORMAL
    }

    /** 0 gaussian, 1 motion, 2 radial, 3 mosaic. */
    final int kind;
    final float radius;
    final int style;
    final boolean outside;
    final float x;
    final float y;

    /** Gaussian blur of the given radius. */
    public BlurMaskFilter(float radius, Blur blur) {
        this(0, radius, 0, false, 0, 0);
    }

    /** Motion blur of the given amount and style. */
    public BlurMaskFilter(float amount, int style) {
        this(1, amount, style, false, 0, 0);
    }

    /** Radial blur around (centerX, centerY), both 0..1 of the layer. */
    public BlurMaskFilter(float amount, boolean outside, float centerX, float centerY) {
        this(2, amount, 0, outside, centerX, centerY);
    }

    /** Mosaic with cells of the given width and height. */
    public BlurMaskFilter(boolean outside, float cellWidth, float cellHeight) {
        this(3, 0, 0, outside, cellWidth, cellHeight);
    }

    private BlurMaskFilter(int kind, float radius, int style, boolean outside, float x, float y) {
        this.kind = kind;
        this.radius = radius;
        this.style = style;
        this.outside = outside;
        this.x = x;
        this.y = y;
    }

    @Override
    android.graphics.MaskFilter toAndroid() {
        if (kind == 0 && radius > 0) {
            return new android.graphics.BlurMaskFilter(radius, android.graphics.BlurMaskFilter.Blur.NORMAL);
        }
        return null;
    }
}
