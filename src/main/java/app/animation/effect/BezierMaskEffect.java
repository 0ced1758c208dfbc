/*
 * Warps a layer's content through a grid mesh shaped by twelve animated points: four corners plus
 * two control points on each edge. The constructor turns the first twelve params into point
 * keyframes, and setProgress moves them all to one progress value. drawLayer reads their current
 * values, loads them into the GridMesh, fills its vertex array row by row and passes the result to
 * the layer's drawMesh. renderNode wraps drawLayer and records the output into a RenderNode that
 * it creates once and then reuses.
 */
package app.animation.effect;

import android.graphics.PointF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import app.motion.engine.model.value.AnimatedPoint;
import app.motion.engine.model.value.descriptor.EffectDescriptor;
import app.motion.engine.model.layer.LayerBase;
import app.animation.keyframe.Keyframe;
import app.animation.core.utils.mesh.GridMesh;
import app.motion.engine.util.mesh.WarpGrid;

class BezierMaskEffect extends EffectChain.Effect {
    /**
     * Twelve slots indexed like the params. A slot stays null when its param is not a point param.
     */
    public Keyframe<PointF, PointF>[] pointAnimations;
    public RenderNode meshNode;
    /**
     * Created only when all twelve slots are filled, so drawLayer can read any pointAnimations
     * entry without a null check once this is non-null.
     */
    public GridMesh meshState;

    public BezierMaskEffect(EffectDescriptor.EffectLayer layer) {
        super(0);
        // Needs at least twelve params. meshState, and so any drawing, exists only when all
        // twelve of them are point params.
        if (layer.params.size() >= 12) {
            int controlPointCount = 0;
            pointAnimations = new Keyframe[12];
            for (int i = 0; i < 12; i++) {
                EffectDescriptor.EffectParam param = layer.params.get(i);

                if (param instanceof EffectDescriptor.PointsParam) {
                    Keyframe<PointF, PointF> animation = ((AnimatedPoint) ((EffectDescriptor.PointsParam) param).value).createKeyframe();
                    pointAnimations[i] = animation;
                    controlPointCount++;
                }
            }
            if (controlPointCount == 12) {
                meshState = new GridMesh();
            }
        }
    }

    @Override
    public final RenderNode renderNode(LayerBase layer) {
        if (!layer.hasContent) {
            return null;
        }
        // The node is created on the first call and reused afterward, so each frame re-records
        // into the same node.
        if (meshNode == null) {
            meshNode = RenderNode.create("BezierMesh");
        }
        layer.needsRedraw = false;
        Canvas canvas = meshNode.start(layer.getWidth(), layer.getHeight());
        try {
            boolean ret = drawLayer(canvas, layer, null);
            if (!ret) {
                return null;
            }
        } finally {
            // Runs on the early return and on an exception too, so the recording started above is
            // always closed.
            meshNode.end(canvas);
        }
        return meshNode;
    }



    @Override
    public final boolean drawLayer(Canvas canvas, LayerBase layer, Paint contentPaint) {
        if (layer == null) {
            return false;
        }

        if (meshState == null) {
            return false;
        }

        if (!layer.hasContent) {
            return false;
        }

        // The twelve points run around the outline with a corner at every third index (0, 3, 6,
        // 9). The two indices between each pair of corners are that edge's control points.
        meshState.setCorners(
                pointAnimations[0].getValue(),
                pointAnimations[3].getValue(),
                pointAnimations[9].getValue(),
                pointAnimations[6].getValue());

        GridMesh mesh = meshState;
        PointF pointA = pointAnimations[1].getValue();
        PointF pointE = pointAnimations[11].getValue();
        PointF pointB = pointAnimations[2].getValue();
        PointF pointG = pointAnimations[4].getValue();
        PointF pointC = pointAnimations[8].getValue();
        PointF pointF = pointAnimations[10].getValue();
        PointF pointD = pointAnimations[7].getValue();
        PointF pointH = pointAnimations[5].getValue();
        // The control points are written under the mesh lock, the same lock the vertex pass below
        // takes.
        synchronized (mesh) {
            mesh.topControl1.set(pointA);
            mesh.leftControl1.set(pointE);
            mesh.topControl2.set(pointB);
            mesh.rightControl1.set(pointG);
            mesh.bottomControl1.set(pointC);
            mesh.leftControl2.set(pointF);
            mesh.bottomControl2.set(pointD);
            mesh.rightControl2.set(pointH);
        }

        // Evaluate the bezier patch into the vertex grid, row by row
        GridMesh grid = meshState;
        synchronized (grid) {
            // rows and columns count cells, so each axis has one more vertex than it has cells.
            // With rows 4 there are 5 vertex rows, at rowFraction 0, 0.25, 0.5, 0.75 and 1.
            int rowCount = grid.rows + 1;
            int columnCount = grid.columns + 1;
            PointF[] curve = new PointF[4];
            for (int row = 0; row < rowCount; row++) {
                float rowFraction = (float) row / (rowCount - 1);
                // Each row's end points come from the left and right edge curves at rowFraction.
                // Its two inner controls blend linearly from the top controls to the bottom
                // controls, so row 0 uses the top controls exactly.
                PointF leftPoint = GridMesh.bezierPoint(grid.leftEdge, rowFraction);
                PointF rightPoint = GridMesh.bezierPoint(grid.rightEdge, rowFraction);
                PointF control1 = WarpGrid.lerp(grid.topControl1, grid.bottomControl1, rowFraction);
                PointF control2 = WarpGrid.lerp(grid.topControl2, grid.bottomControl2, rowFraction);
                for (int column = 0; column < columnCount; column++) {
                    curve[0] = leftPoint;
                    curve[1] = control1;
                    curve[2] = control2;
                    curve[3] = rightPoint;
                    PointF point = GridMesh.bezierPoint(curve, (float) column / (columnCount - 1));
                    float[] vertices = grid.vertices;
                    // Vertices are stored as interleaved x,y pairs in row-major order. With
                    // columnCount 5, row 1 column 2 starts at (1*5+2)*2 = 14.
                    int index = (row * columnCount + column) * 2;
                    vertices[index] = point.x;
                    vertices[index + 1] = point.y;
                }
            }
        }

        WarpGrid warpGrid = meshState;
        // The boolean from drawMesh is passed back, and renderNode uses it to decide whether to
        // return the node or null.
        return layer.drawMesh(canvas, warpGrid.columns, warpGrid.rows, warpGrid.vertices, contentPaint);
    }

    @Override
    public final void setProgress(float progress) {
        // Null when the layer had fewer than twelve params.
        if (pointAnimations == null) {
            return;
        }
        // Null slots, left by params that are not point params, are skipped, so a partly filled
        // array still advances.
        for (Keyframe<PointF, PointF> ani : pointAnimations) {
            if (ani != null) {
                ani.setProgress(progress);
            }
        }
    }
}
