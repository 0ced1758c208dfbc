package app.motion.engine.util.mesh;

import android.graphics.PointF;

/**
 * A rows x columns mesh spanned by four corners; vertices holds (rows + 1) x (columns + 1) points
 * as interleaved x, y, row by row, for drawBitmapMesh.
 */
public class WarpGrid {
    public final int rows = 16;
    public final int columns = 16;
    public final float[] vertices = new float[(rows + 1) * (columns + 1) * 2];
    public final PointF topLeft = new PointF();
    public final PointF topRight = new PointF();
    public final PointF bottomLeft = new PointF();
    public final PointF bottomRight = new PointF();

    public void setCorners(PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
        this.topLeft.set(topLeft);
        this.topRight.set(topRight);
        this.bottomLeft.set(bottomLeft);
        this.bottomRight.set(bottomRight);
    }

    /**
     * The point at fraction t from a to b, e.g. t 0.25 from (0, 0) to (8, 4) gives (2, 1).
     */
    public static PointF lerp(PointF a, PointF b, float t) {
        return new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }
}
