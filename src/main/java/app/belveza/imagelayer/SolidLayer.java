/*
 * Fills a rectangle of the model's solid size and colour. Drawing uses the matrix from Layer.draw,
 * and measuring uses boundsMatrix.
 */
package app.belveza.imagelayer;

import android.graphics.RectF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;
import com.alvaza.graphics.Paint;

import ae.core.render.LayerOwner;

/**
 * A rectangle of one colour, solidWidth by solidHeight, whose alpha is scaled by the layer's.
 */
public class SolidLayer extends Layer {
    private final RectF rect = new RectF();
    private final Paint paint = new Paint(1);

    public SolidLayer(LayerOwner owner, LayerModel layerModel) {
        super(owner, layerModel);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // This replaces the empty bounds from super with the solid's size. Mapping through
        // boundsMatrix then gives the axis-aligned box of the transformed rectangle.
        outBounds.set(0, 0, layerModel.solidWidth, layerModel.solidHeight);
        boundsMatrix.mapRect(outBounds);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int color = layerModel.solidColor;
        // The top byte is the colour's alpha. For example, alpha 200 under parentAlpha 128 gives
        // 100.
        int alpha = (int) ((color >>> 24) * (parentAlpha / 255f));
        if (alpha == 0) {
            return;
        }
        paint.setColor(color);
        // Set after setColor, this replaces the colour's own alpha with the scaled one.
        paint.setAlpha(alpha);
        rect.set(0, 0, layerModel.solidWidth, layerModel.solidHeight);
        canvas.save();
        canvas.concat(parentMatrix);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }
}
