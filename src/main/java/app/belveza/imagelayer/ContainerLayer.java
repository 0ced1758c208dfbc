/*
 * Renders a shape layer by wrapping the layer model's shapes in one ContentGroup, which does all
 * the drawing and bounds work; the layer only forwards calls to it.
 */
package app.belveza.imagelayer;

import android.graphics.RectF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;

import ae.core.render.LayerOwner;
import app.belveza.anim.animation.content.ContentGroup;
import app.belveza.anim.model.content.ShapeGroup;

import java.util.Collections;

public class ContainerLayer extends Layer {

  public final ContentGroup container;

  public ContainerLayer(LayerOwner owner, LayerModel layerModel) {
    super(owner, layerModel);
    ShapeGroup keyPath =
        new ShapeGroup("__container", layerModel.shapes, false);

    container = new ContentGroup(owner, this, keyPath);
    container.setContents(Collections.emptyList(), Collections.emptyList());
  }

  @Override
  public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // The shapes are measured with boundsMatrix rather than parentMatrix, and the result goes into
    // the same outBounds the base class just wrote.
    container.getBounds(outBounds, boundsMatrix, applyParents);
  }

  @Override
  public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    container.draw(canvas, parentMatrix, parentAlpha);
  }

}
