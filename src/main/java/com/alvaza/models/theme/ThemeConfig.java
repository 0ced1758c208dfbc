package com.alvaza.models.theme;

import android.graphics.Matrix;

/** Settings shared while a theme is laid out. */
final class ThemeConfig {
    /** Titles centred on a point keep their original box when it starts at or past these (pixels). */
    static int minLeft = 0;
    static int minTop = 0;

    private static final ThemeConfig INSTANCE = new ThemeConfig();

    /** Scratch matrix for mapping sticker key frames; reset before each use. */
    final Matrix matrix = new Matrix();

    private ThemeConfig() {
    }

    static ThemeConfig getInstance() {
        return INSTANCE;
    }
}
