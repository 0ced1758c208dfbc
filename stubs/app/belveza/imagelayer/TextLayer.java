// Stand-in for the template engine's vector renderer: app.belveza.imagelayer.TextLayer (not rebuilt here): a text layer, which draws nothing; the app puts its texts on "ReplaceableText" image layers instead.
package app.belveza.imagelayer;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;

import ae.core.render.LayerOwner;

public class TextLayer extends Layer {
    public TextLayer(LayerOwner owner, LayerModel layerModel) {
        super(owner, layerModel);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }
}
