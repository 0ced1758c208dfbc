package app.animation.core.utils;

import android.graphics.PointF;

public class MiscUtils {
    /**
     * The pen position shared by path building.
     */
    public static final PointF currentPoint = new PointF();
}
