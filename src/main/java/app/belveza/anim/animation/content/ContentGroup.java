package app.belveza.anim.animation.content;

import android.graphics.RectF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;

import ae.core.render.LayerOwner;
import app.belveza.anim.model.content.ShapeGroup;
import app.belveza.imagelayer.Layer;

import java.util.List;

/**
 * The drawable contents of a shape layer. Vector shapes are not part of this engine, so a shape
 * layer draws nothing and adds nothing to bounds.
 */
public class ContentGroup {
    public ContentGroup(LayerOwner owner, Layer layer, ShapeGroup group) {
    }

    public void setContents(List<?> contentsBefore, List<?> contentsAfter) {
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    }
}
