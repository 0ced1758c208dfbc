package app.animation.core.utils.mesh;

import android.graphics.PointF;

import app.motion.engine.util.mesh.WarpGrid;

/**
 * A warp grid whose edges are cubic curves: each edge runs between two corners through two
 * controls. leftEdge and rightEdge run from top to bottom and share the corner and control
 * objects, so they follow every set.
 */
public class GridMesh extends WarpGrid {
    public final PointF topControl1 = new PointF();
    public final PointF topControl2 = new PointF();
    public final PointF rightControl1 = new PointF();
    public final PointF rightControl2 = new PointF();
    public final PointF bottomControl1 = new PointF();
    public final PointF bottomControl2 = new PointF();
    public final PointF leftControl1 = new PointF();
    public final PointF leftControl2 = new PointF();
    public final PointF[] leftEdge = {topLeft, leftControl1, leftControl2, bottomLeft};
    public final PointF[] rightEdge = {topRight, rightControl1, rightControl2, bottomRight};

    /**
     * The cubic bezier through the four points of curve at t in 0..1.
     */
    public static PointF bezierPoint(PointF[] curve, float t) {
        float u = 1 - t;
        float a = u * u * u;
        float b = 3 * u * u * t;
        float c = 3 * u * t * t;
        float d = t * t * t;
        return new PointF(a * curve[0].x + b * curve[1].x + c * curve[2].x + d * curve[3].x,
                a * curve[0].y + b * curve[1].y + c * curve[2].y + d * curve[3].y);
    }
}
