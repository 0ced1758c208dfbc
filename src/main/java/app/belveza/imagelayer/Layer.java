/*
 * Base of the drawable layers. The constructor turns the model's transform into keyframe
 * animations and builds an effect chain. Each frame, setProgress must run before draw, because
 * draw reads the visible flag and the animations' current values. draw composes the ancestors'
 * transforms with the layer's own and scales alpha by opacity. When a matte is set, draw renders
 * the content offscreen and blends the matte over it.
 */
package app.belveza.imagelayer;

import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;
import com.alvaza.graphics.Paint;

import ae.animation.core.AEComposition;
import ae.animation.core.value.TemplateKeyframe;
import ae.core.render.LayerOwner;
import app.animation.effect.EffectChain;
import app.animation.keyframe.Keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of the template's layer tree. setProgress moves its animations, effects and matte to a
 * fraction of the composition; draw places it through its parents' and its own transform, fades
 * it by its opacity, masks it by its matte and hands the rest to drawContent.
 */
public abstract class Layer implements Keyframe.AnimationListener {
    public final LayerOwner owner;
    public final LayerModel layerModel;
    /**
     * Parent and own transform as of the last getBounds.
     */
    public final Matrix boundsMatrix = new Matrix();
    public final EffectChain effectChain;
    public Layer matteLayer;
    public Layer parentLayer;

    private final List<Keyframe<?, ?>> animations = new ArrayList<>();
    private final Keyframe<PointF, PointF> anchor;
    private final Keyframe<PointF, PointF> position;
    private final Keyframe<PointF, PointF> scale;
    private final Keyframe<Float, Float> rotation;
    private final Keyframe<Float, Float> opacity;
    private final Matrix matrix = new Matrix();
    private final Matrix transformMatrix = new Matrix();
    private boolean visible = true;
    private Paint mattePaint;

    public Layer(LayerOwner owner, LayerModel layerModel) {
        this.owner = owner;
        this.layerModel = layerModel;
        LayerModel.Transform transform = layerModel.transform;
        // Each transform part may be null, as on the root layer. A null part is left out of
        // animations and skipped in getTransformMatrix.
        anchor = transform.anchorPoint != null ? transform.anchorPoint.createKeyframe() : null;
        position = transform.position != null ? transform.position.createKeyframe() : null;
        scale = transform.scale != null ? transform.scale.createKeyframe() : null;
        rotation = transform.rotation != null ? transform.rotation.createAnimation() : null;
        opacity = transform.opacity != null ? transform.opacity.createAnimation() : null;
        // addAnimation drops nulls, so setProgress reaches only the parts that exist.
        addAnimation(anchor);
        addAnimation(position);
        addAnimation(scale);
        addAnimation(rotation);
        addAnimation(opacity);
        effectChain = layerModel.effects != null ? new EffectChain(layerModel.effects) : null;
    }

    public void addAnimation(Keyframe<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /**
     * Nothing to do: the owner redraws every frame.
     */
    @Override
    public void onValueChanged() {
    }

    /**
     * The layer is shown while the in/out keyframe holding the progress's frame has value 1; a
     * layer without in/out keyframes is always shown.
     */
    public void setProgress(float progress) {
        AEComposition composition = layerModel.composition;
        float frame = composition.startFrame + progress * (composition.endFrame - composition.startFrame);
        List<TemplateKeyframe<Float>> inOut = layerModel.inOutKeyframes;
        // Visible from the start only when there are no in/out keyframes. Otherwise the last
        // keyframe whose [startFrame, endFrame) holds the frame decides. For example, with frames
        // 0..120 and progress 0.5 the frame is 60, and a keyframe 30..90 with value 1 shows the
        // layer.
        visible = inOut.isEmpty();
        for (int i = 0; i < inOut.size(); i++) {
            if (frame >= inOut.get(i).startFrame && frame < inOut.get(i).endFrame) {
                visible = inOut.get(i).startValue == 1f;
            }
        }
        // The animations get the progress even while the layer is hidden.
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
        if (effectChain != null) {
            effectChain.setProgress(progress);
        }
        // The matte gets the same progress, because draw renders it from here.
        if (matteLayer != null) {
            matteLayer.setProgress(progress);
        }
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (!visible) {
            return;
        }
        // The result is parentMatrix, then the ancestors from the topmost down, then this layer's
        // own transform.
        matrix.set(parentMatrix);
        concatParents(matrix);
        matrix.preConcat(getTransformMatrix());
        // Opacity is a percentage. For example, parentAlpha 255 at opacity 50 gives 127.5, which
        // the int cast truncates to 127.
        int alpha = opacity != null ? (int) (parentAlpha * opacity.getValue() / 100f) : parentAlpha;
        if (matteLayer == null) {
            drawContent(canvas, matrix, alpha);
            return;
        }
        float width = canvas.getWidth();
        float height = canvas.getHeight();
        // The content goes into its own offscreen layer, so the matte pass blends only against it.
        canvas.saveLayer(0, 0, width, height, null);
        drawContent(canvas, matrix, alpha);
        if (mattePaint == null) {
            mattePaint = new Paint();
            // The paint is built once and reused. DST_IN keeps content where the matte is opaque;
            // DST_OUT keeps it where the matte is transparent.
            mattePaint.setXfermode(new PorterDuffXfermode(layerModel.matteType == LayerModel.MatteType.MASK_INTERSECT
                    ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.DST_IN));
        }
        canvas.saveLayer(0, 0, width, height, mattePaint);
        // The matte is drawn with parentMatrix and full alpha, so its own transform alone places
        // it.
        matteLayer.draw(canvas, parentMatrix, 255);
        // The first restore blends the matte onto the content through mattePaint. The second
        // restore composites the masked result onto the canvas.
        canvas.restore();
        canvas.restore();
    }

    /**
     * Empties outBounds and sets boundsMatrix; subclasses then measure their content through it.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The base class only clears the bounds and sets boundsMatrix. A subclass fills in its
        // content size.
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        // When applyParents is false, bounds are relative to parentMatrix alone.
        if (applyParents) {
            concatParents(boundsMatrix);
        }
        boundsMatrix.preConcat(getTransformMatrix());
    }

    public abstract void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /**
     * Applies the parents' transforms from the topmost ancestor down.
     */
    private void concatParents(Matrix target) {
        // Ancestors are collected nearest first and applied from the topmost, so the nearest
        // parent ends up next to this layer's own transform.
        List<Layer> parents = new ArrayList<>();
        for (Layer p = parentLayer; p != null; p = p.parentLayer) {
            parents.add(p);
        }
        for (int i = parents.size() - 1; i >= 0; i--) {
            target.preConcat(parents.get(i).getTransformMatrix());
        }
    }

    /**
     * position, then rotation, then scale, about the anchor point.
     */
    private Matrix getTransformMatrix() {
        // transformMatrix is a reused field, so each caller concatenates the result before the
        // next call.
        transformMatrix.reset();
        if (position != null) {
            PointF p = position.getValue();
            // Pre-operations act on a point in reverse order: minus anchor, then scale, rotate,
            // and plus position. For example, anchor (50,50), scale 200 and position (100,100) map
            // (60,50) to (10,0), then (20,0), then (120,100).
            transformMatrix.preTranslate(p.x, p.y);
        }
        if (rotation != null) {
            transformMatrix.preRotate(rotation.getValue());
        }
        if (scale != null) {
            PointF s = scale.getValue();
            // Scale is in percent, so 100 leaves the size unchanged.
            transformMatrix.preScale(s.x / 100f, s.y / 100f);
        }
        if (anchor != null) {
            PointF a = anchor.getValue();
            transformMatrix.preTranslate(-a.x, -a.y);
        }
        return transformMatrix;
    }
}
