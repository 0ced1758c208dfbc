/*
 * Warps a layer's content by four animated corner points. The constructor turns the first four
 * descriptor parameters into point keyframes and setProgress advances them. drawLayer places the
 * current corners on a WarpGrid, fills its vertex array and draws the content as a mesh.
 * renderNode records that mesh draw into a lazily created node for the chain, while the chain
 * calls drawLayer directly when this is its only effect. Order 0 sorts it ahead of the order-1
 * effects.
 */
package app.animation.effect;

import android.graphics.PointF;

import app.animation.keyframe.Keyframe;
import app.motion.engine.model.layer.LayerBase;
import app.motion.engine.model.value.AnimatedPoint;
import app.motion.engine.model.value.descriptor.EffectDescriptor;
import app.motion.engine.util.mesh.WarpGrid;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

class CornerPinEffect extends EffectChain.Effect {
    public RenderNode node;
    public Keyframe<PointF, PointF>[] pins;
    public WarpGrid warpGrid;

    public CornerPinEffect(EffectDescriptor.EffectLayer effectLayer) {
        super(0);
        int keyframeCount = 0;
        // With fewer than four parameters, pins stays null, so setProgress does nothing and
        // drawLayer returns false.
        if (effectLayer.params.size() >= 4) {
            pins = new Keyframe[4];

            EffectDescriptor.EffectParam param;
            if (effectLayer.params.get(0) instanceof EffectDescriptor.PointsParam) {
                param = effectLayer.params.get(0);
                pins[0] = (Keyframe) ((AnimatedPoint) ((EffectDescriptor.PointsParam) param).value).createKeyframe();
                keyframeCount = 1;
            }

            if (effectLayer.params.get(1) instanceof EffectDescriptor.PointsParam) {
                param = effectLayer.params.get(1);
                pins[1] = (Keyframe) ((AnimatedPoint) ((EffectDescriptor.PointsParam) param).value).createKeyframe();
                keyframeCount++;
            }

            if (effectLayer.params.get(2) instanceof EffectDescriptor.PointsParam) {
                param = effectLayer.params.get(2);
                pins[2] = (Keyframe) ((AnimatedPoint) ((EffectDescriptor.PointsParam) param).value).createKeyframe();
                keyframeCount++;
            }

            if (effectLayer.params.get(3) instanceof EffectDescriptor.PointsParam) {
                param = effectLayer.params.get(3);
                pins[3] = (Keyframe) ((AnimatedPoint) ((EffectDescriptor.PointsParam) param).value).createKeyframe();
                keyframeCount++;
            }

            // The grid is created only if all four of the first parameters were point parameters.
            // With three, for example, warpGrid stays null and the effect never draws, though the
            // three pins still advance.
            if (keyframeCount == 4) {
                this.warpGrid = new WarpGrid();
            }

        }
    }

    @Override
    public final RenderNode renderNode(LayerBase contentProvider) {
        // Providers without content, such as the chain's MiddleContentEffect wrapper, get no node.
        if (!contentProvider.hasContent) {
            return null;
        }
        if (node == null) {
            this.node = RenderNode.create("CornerPin");
        }

        contentProvider.needsRedraw = false;
        Canvas canvas = node.start(contentProvider.getWidth(), contentProvider.getHeight());

        boolean drawn;
        try {
            // A null paint is passed because the chain applies the paint later, when it draws the
            // recorded node.
            drawn = this.drawLayer(canvas, contentProvider, null);
        } finally {
            node.end(canvas);
        }

        return drawn ? node : null;
    }

    @Override
    public final void setProgress(float progress) {
        if (pins == null) {
            return;
        }
        for (Keyframe<PointF, PointF> pin : pins) {
            if (pin != null) {
                pin.setProgress(progress);
            }
        }

    }

    @Override
    public final boolean drawLayer(Canvas canvas, LayerBase contentProvider, Paint paint) {
        if (contentProvider != null && warpGrid != null && contentProvider.hasContent) {
            warpGrid.setCorners(pins[0].getValue(), pins[1].getValue(), pins[2].getValue(), pins[3].getValue());
            WarpGrid grid = this.warpGrid;
            // Interpolate the mesh vertices between the four corner pins
            synchronized (grid) {
                // A grid of rows by columns cells has one more vertex line in each direction,
                // stored row-major as x,y pairs. For 2 by 2 cells there are 3 by 3 vertices, and
                // the vertex at row 1, column 2 sits at index (1*3+2)*2 = 10. Its fractions are
                // 0.5 and 1, which places it at the midpoint between topRight and bottomRight.
                int rowCount = grid.rows + 1;
                int columnCount = grid.columns + 1;
                for (int row = 0; row < rowCount; row++) {
                    float rowFraction = (float) row / (rowCount - 1);
                    PointF rowStart = WarpGrid.lerp(grid.topLeft, grid.bottomLeft, rowFraction);
                    PointF rowEnd = WarpGrid.lerp(grid.topRight, grid.bottomRight, rowFraction);
                    for (int column = 0; column < columnCount; column++) {
                        PointF point = WarpGrid.lerp(rowStart, rowEnd, (float) column / (columnCount - 1));
                        float[] vertices = grid.vertices;
                        int index = (row * columnCount + column) * 2;
                        vertices[index] = point.x;
                        vertices[index + 1] = point.y;
                    }
                }
            }
            // The mesh call's boolean becomes this method's result, and renderNode uses it to
            // decide whether to return its node.
            return contentProvider.drawMesh(canvas, warpGrid.columns, warpGrid.rows, warpGrid.vertices, paint);
        } else {
            return false;
        }
    }
}
