/*
 * Models a layer with no drawable content: drawing does nothing and its bounds always come back as
 * a zero rectangle.
 */
package app.belveza.imagelayer;

import android.graphics.RectF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;

import ae.core.render.LayerOwner;

public class EmptyLayer extends Layer {
    public EmptyLayer(LayerOwner owner, LayerModel layerModel) {
        super(owner, layerModel);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // This overwrites whatever the base class wrote, so the layer never adds area to a
        // parent's union.
        outBounds.set(0f, 0f, 0f, 0f);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }
}
