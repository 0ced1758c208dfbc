package app.animation.core.model;

import android.graphics.PointF;

/**
 * One cubic segment of a shape: two control points and the vertex it ends at.
 */
public class CubicCurveData {
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF vertex = new PointF();
}
