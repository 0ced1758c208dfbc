package app.belveza.imagelayer;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;

import ae.core.render.LayerOwner;

/**
 * A text layer of the template. Text is not drawn by this engine: the app puts its texts on
 * "ReplaceableText" image layers instead.
 */
public class TextLayer extends Layer {
    public TextLayer(LayerOwner owner, LayerModel layerModel) {
        super(owner, layerModel);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }
}
