// Stand-in for the template engine's vector renderer: app.belveza.anim.animation.content.ContentGroup (not rebuilt here): a shape layer's contents; it draws nothing and adds nothing to bounds.
package app.belveza.anim.animation.content;

import android.graphics.RectF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;

import ae.core.render.LayerOwner;
import app.belveza.anim.model.content.ShapeGroup;
import app.belveza.imagelayer.Layer;

import java.util.List;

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
