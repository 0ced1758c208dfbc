// Stand-in for the engine's native render core: com.alvaza.graphics.ColorMatrixColorFilter (not in the tree); drawn with android.graphics.ColorMatrixColorFilter.
package com.alvaza.graphics;

import android.graphics.ColorMatrix;

public class ColorMatrixColorFilter {
    private final ColorMatrix matrix = new ColorMatrix();

    public ColorMatrixColorFilter(ColorMatrix matrix) {
        setColorMatrix(matrix);
    }

    public void setColorMatrix(ColorMatrix matrix) {
        if (matrix == null) {
            this.matrix.reset();
        } else {
            this.matrix.set(matrix);
        }
    }

    android.graphics.ColorFilter toAndroid() {
        return new android.graphics.ColorMatrixColorFilter(matrix);
    }
}
