/*
 * Builds and drives a precomposition's child layers. The constructor creates one layer per model,
 * pairs matte layers with the layers they mask, and links children to parents within the group.
 * Bounds, progress and drawing are then forwarded to the child list, and progress is first
 * converted to the children's local time.
 */
package app.belveza.imagelayer;

import android.graphics.RectF;
import android.util.LongSparseArray;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Matrix;

import ae.animation.core.AEComposition;
import app.belveza.anim.AnimLogger;
import ae.core.render.LayerOwner;
import app.belveza.anim.animation.keyframe.FloatKeyframeAnimation;
import app.belveza.anim.animation.keyframe.KeyframeAnimation;
import app.belveza.anim.model.animatable.AnimatableFloatValue;

import java.util.ArrayList;
import java.util.List;

public class GroupLayer extends Layer {
    /**
     * Child layers in model order, without the layers used as mattes. Draw and bounds walk this
     * list from the end.
     */
    public final ArrayList<Layer> layers = new ArrayList<>();
    public final RectF layerBounds = new RectF();
    public final RectF clipRect = new RectF();
    public FloatKeyframeAnimation timeRemapping;

    public GroupLayer(LayerOwner owner, LayerModel layerModel, List<LayerModel> layerModels, AEComposition composition) {
        super(owner, layerModel);
        AnimatableFloatValue timeRemappingValue = layerModel.timeRemapping;
        // Without remapping data, setProgress skips the remapping step and starts from the
        // incoming time.
        if (timeRemappingValue != null) {
            KeyframeAnimation<Float, Float> animation = timeRemappingValue.createAnimation();
            timeRemapping = (FloatKeyframeAnimation) animation;
            addAnimation(animation);
            timeRemapping.addUpdateListener(this);
        } else {
            timeRemapping = null;
        }
        LongSparseArray<Layer> longSparseArray = new LongSparseArray<>(composition.layers.size());
        Layer mattedLayer = null;
        // Models are walked from last to first, and each kept layer is inserted at index 0, so the
        // list keeps model order. Example: for models [A, B] with B matted, B is added and
        // remembered, then A becomes B's matte, leaving layers = [B].
        for (int i = layerModels.size() - 1; i >= 0; i--) {
            LayerModel childModel = layerModels.get(i);
            Layer layer;
            switch (childModel.layerType) {
                case SHAPE:
                    layer = new ContainerLayer(owner, childModel);
                    break;
                case PRE_COMP:
                    layer = new GroupLayer(owner, childModel, composition.getPrecomps(childModel.refId), composition);
                    break;
                case SOLID:
                    layer = new SolidLayer(owner, childModel);
                    break;
                case IMAGE:
                    layer = new ImageLayer(owner, childModel);
                    break;
                case EMPTY:
                    layer = new EmptyLayer(owner, childModel);
                    break;
                case TEXT:
                    layer = new TextLayer(owner, childModel);
                    break;
                default:
                    AnimLogger.warning("Unknown layer type " + childModel.layerType);
                    layer = null;
                    break;
            }
            // Unknown types are logged and dropped. They do not fill the matte slot of a pending
            // matted layer.
            if (layer == null) continue;
            longSparseArray.put(layer.layerModel.id, layer);
            if (mattedLayer != null) {
                // The layer created right after a matted layer becomes its matte
                mattedLayer.matteLayer = layer;
                mattedLayer = null;
            } else {
                layers.add(0, layer);
                switch (childModel.matteType) {
                    case MASK_ADD:
                    case MASK_INTERSECT:
                        mattedLayer = layer;
                        break;
                    default:
                        break;
                }
            }
        }
        // A layer whose parentId matches another layer in this group gets that layer as its
        // parent. Ids outside the group leave parentLayer unchanged.
        for (int i = 0; i < longSparseArray.size(); i++) {
            Layer parentLayer = longSparseArray.get(longSparseArray.keyAt(i));
            if (parentLayer == null) continue;
            Layer lp = longSparseArray.get(parentLayer.layerModel.parentId);
            if (lp != null) {
                parentLayer.parentLayer = lp;
            }
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);

        for (int i = layers.size() - 1; i >= 0; i--) {
            // The reset stops a child that writes nothing from adding the previous child's bounds
            // to the union.
            layerBounds.set(0, 0, 0, 0);
            Layer layer = layers.get(i);
            layer.getBounds(layerBounds, boundsMatrix, true);
            outBounds.union(layerBounds);
        }
    }

    @Override
    public final void setProgress(float time) {
        super.setProgress(time);
        if (timeRemapping != null) {
            // Remapped time in milliseconds, relative to the composition duration
            float duration = owner.composition.getDuration();
            // Example: a remap value of 2.5 and a duration of 5000 give (long) 2500 / 5000 = 0.5.
            // The cast drops fractions of a millisecond.
            time = (long) (timeRemapping.getValue() * 1000.0F) / duration;
        }
        // A zero stretch is skipped, so the division cannot produce infinity. Continuing the
        // example, a stretch of 2 turns 0.5 into 0.25.
        if (layerModel.timeStretch != 0.0F) {
            time /= layerModel.timeStretch;
        }
        AEComposition layerComposition = layerModel.composition;
        // The start frame becomes a fraction of the composition length. With startFrame 30 over
        // frames 0 to 120, 0.25 is subtracted, giving 0.
        time -= layerModel.startFrame / (layerComposition.endFrame - layerComposition.startFrame);
        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).setProgress(time);
        }
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        canvas.save();

        // The clip is the precomp's declared size mapped through the parent matrix. save and
        // restore keep the clip from reaching later drawing.
        clipRect.set(0f, 0f, layerModel.preCompWidth, layerModel.preCompHeight);
        parentMatrix.mapRect(clipRect);
        for (int i = layers.size() - 1; i >= 0; i--) {
            // An empty rect means no clip, so every child draws. Otherwise a child is skipped when
            // clipping leaves nothing visible.
            boolean isInClipRect = !clipRect.isEmpty() ? canvas.clipRect(clipRect) : true;
            if (isInClipRect) {
                Layer layer = layers.get(i);
                layer.draw(canvas, parentMatrix, parentAlpha);
            }
        }

        canvas.restore();
    }
}
