/*
 * Blends two keyframe shapes into one reused ShapeData and turns it into a reused Path. getValue
 * sizes the output curve list to the smaller curve count of the two shapes, then interpolates the
 * initial point and each curve's controls and vertex. It then walks the curves, adding a line
 * where the controls sit on the segment's end points and a cubic otherwise. The same shape and
 * path objects are returned on every call, so a caller holding an earlier result sees it change.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import com.alvaza.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import app.animation.core.Logger;
import app.animation.core.model.CubicCurveData;
import app.animation.core.model.content.ShapeData;
import app.animation.core.utils.MiscUtils;
import app.animation.core.value.KeyframeData;
import unnamed.ApiParamHelper;
import unnamed.ViewInflater;

public class ShapeKeyframeAnimation extends Keyframe {

    public final ShapeData shape = new ShapeData();
    public final Path path = new Path();

    public ShapeKeyframeAnimation(List list) {
        super(list);
    }


    @Override
    public final Object getValue(KeyframeData keyframe, float progress) {
        ShapeData startShape = (ShapeData) keyframe.startValue;
        ShapeData endShape = (ShapeData) keyframe.endValue;

        ShapeData shape = this.shape;
        if (shape.initialPoint == null) {
            shape.initialPoint = new PointF();
        }
        // The result is closed if either end shape is closed.
        shape.closed = startShape.closed || endShape.closed;
        if (startShape.curves.size() != endShape.curves.size()) {
            Logger.warning(ApiParamHelper.builderOf("Curves must have the same number of control points. Shape 1: ")
                    .append(startShape.curves.size())
                    .append("\tShape 2: ").append(endShape.curves.size()).toString());
        }
        // A mismatch is only logged. Curves past the shorter count are dropped, so shapes with 5
        // and 4 curves blend as 4.
        int points = Math.min(startShape.curves.size(), endShape.curves.size());
        // Grows or trims the list until its size equals points, and keeps the existing
        // CubicCurveData objects for reuse.
        if (shape.curves.size() < points) {
            for (int i = shape.curves.size(); i < points; i++) {
                shape.curves.add(new CubicCurveData());
            }
        } else if (shape.curves.size() > points) {
            for (int i = shape.curves.size() - 1; i >= points; i--) {
                ArrayList curves = shape.curves;
                curves.remove(curves.size() - 1);
            }
        }

        PointF startInitialPoint = startShape.initialPoint;
        PointF endInitialPoint = endShape.initialPoint;
        PointF currentPoint = MiscUtils.currentPoint;
        float initialX = ViewInflater.interpolate(endInitialPoint.x, startInitialPoint.x, progress, startInitialPoint.x);
        float initialY = ViewInflater.interpolate(endInitialPoint.y, startInitialPoint.y, progress, startInitialPoint.y);
        if (shape.initialPoint == null) {
            shape.initialPoint = new PointF();
        }
        shape.initialPoint.set(initialX, initialY);

        // Each index is blended on its own, so running backward gives the same result as running
        // forward.
        for (int i = shape.curves.size() - 1; i >= 0; i--) {
            CubicCurveData startCurve = (CubicCurveData) startShape.curves.get(i);
            CubicCurveData endCurve = (CubicCurveData) endShape.curves.get(i);
            PointF startControl1 = startCurve.controlPoint1;
            PointF startControl2 = startCurve.controlPoint2;
            PointF startVertex = startCurve.vertex;
            PointF endControl1 = endCurve.controlPoint1;
            PointF endControl2 = endCurve.controlPoint2;
            PointF endVertex = endCurve.vertex;

            CubicCurveData curve1 = (CubicCurveData) shape.curves.get(i);
            float control1X = ViewInflater.interpolate(endControl1.x, startControl1.x, progress, startControl1.x);
            float control1Y = ViewInflater.interpolate(endControl1.y, startControl1.y, progress, startControl1.y);
            curve1.controlPoint1.set(control1X, control1Y);

            CubicCurveData curve2 = (CubicCurveData) shape.curves.get(i);
            float control2X = ViewInflater.interpolate(endControl2.x, startControl2.x, progress, startControl2.x);
            float control2Y = ViewInflater.interpolate(endControl2.y, startControl2.y, progress, startControl2.y);
            curve2.controlPoint2.set(control2X, control2Y);

            CubicCurveData curve3 = (CubicCurveData) shape.curves.get(i);
            float vertexX = ViewInflater.interpolate(endVertex.x, startVertex.x, progress, startVertex.x);
            float vertexY = ViewInflater.interpolate(endVertex.y, startVertex.y, progress, startVertex.y);
            curve3.vertex.set(vertexX, vertexY);
        }

        // Build the path from the interpolated shape
        ShapeData shapeData = this.shape;
        Path path = this.path;
        // Clears the previous call's path before it is rebuilt.
        path.reset();
        PointF initialPoint = shapeData.initialPoint;
        path.moveTo(initialPoint.x, initialPoint.y);
        // MiscUtils.currentPoint holds the last point written to the path, starting at the initial
        // point.
        MiscUtils.currentPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < shapeData.curves.size(); i++) {
            CubicCurveData curve = (CubicCurveData) shapeData.curves.get(i);
            PointF controlPoint1 = curve.controlPoint1;
            PointF controlPoint2 = curve.controlPoint2;
            PointF vertex = curve.vertex;
            // The segment is straight when control 1 sits on the previous point and control 2 on
            // the vertex. From (0,0), with controls (0,0) and (10,5) and vertex (10,5), this gives
            // lineTo(10,5).
            if (controlPoint1.equals(MiscUtils.currentPoint) && controlPoint2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            MiscUtils.currentPoint.set(vertex.x, vertex.y);
        }
        if (shapeData.closed) {
            // Adds the closing segment back to the initial point only for closed shapes.
            path.close();
        }
        return this.path;
    }
}
