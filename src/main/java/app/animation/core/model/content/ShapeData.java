package app.animation.core.model.content;

import android.graphics.PointF;

import app.animation.core.model.CubicCurveData;

import java.util.ArrayList;

/**
 * A path: a start point followed by cubic segments, optionally closed.
 */
public class ShapeData {
    public PointF initialPoint;
    public boolean closed;
    public final ArrayList<CubicCurveData> curves = new ArrayList<>();
}
