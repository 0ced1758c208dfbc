/*
 * Draws a layer through a paint with a radial blur mask filter around an animated center. Params
 * 1, 2 and 3 give the amount, the center point and a flag; param 0 is not read. Each renderNode
 * call rebuilds the filter from the current values, records the layer into a reused node and sets
 * the paint as the node's layer paint.
 */
package app.animation.effect;

import android.graphics.PointF;

import com.alvaza.graphics.BlurMaskFilter;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.AnimatedPoint;
import app.motion.engine.model.value.descriptor.EffectDescriptor;
import app.motion.engine.model.layer.LayerBase;
import app.animation.keyframe.FloatAnimation;
import app.animation.keyframe.Keyframe;

class RadialBlurEffect extends EffectChain.Effect {
    public Paint paint = new Paint();
    public RenderNode renderNode = RenderNode.create("RadialBlur");

    public FloatAnimation blurAmountAnimation;
    public Keyframe<PointF, PointF> centerAnimation;
    /**
     * Holds the inverse of param 3's value. It stays false when that param is absent or of another
     * type.
     */
    public boolean blurOutside = false;

    public RadialBlurEffect(EffectDescriptor.EffectLayer description) {
        super(1);

        // With fewer than four params both animations stay null, and renderNode returns null.
        if (description.params.size() >= 4) {
            EffectDescriptor.EffectParam param;
            param = description.params.get(1);
            if (param instanceof EffectDescriptor.AnimatedRefParam) {
                FloatAnimation value = (FloatAnimation) ((AnimatedValue) ((EffectDescriptor.AnimatedRefParam) param).value).createAnimation();
                blurAmountAnimation = value;
            }
            param = description.params.get(2);
            if (param instanceof EffectDescriptor.PointsParam) {
                Keyframe<PointF, PointF> value = ((AnimatedPoint) ((EffectDescriptor.PointsParam) param).value).createKeyframe();
                centerAnimation = value;
            }
            param = description.params.get(3);
            if (param instanceof EffectDescriptor.BooleanParam) {
                blurOutside = !((EffectDescriptor.BooleanParam) param).value;
            }
        }
    }

    @Override
    public final RenderNode renderNode(LayerBase layer) {
        if (blurAmountAnimation == null || centerAnimation == null) {
            return null;
        }
        float blurAmount = blurAmountAnimation.getValue();
        if (blurOutside) {
            // The amount is scaled only when blurOutside is set: 50 becomes 50 / 100 * 0.55 =
            // 0.275. Otherwise the raw amount is passed.
            blurAmount = blurAmount / 100 * 0.55f;
        }

        if (blurAmount > 0) {
            PointF center = centerAnimation.getValue();
            // The center is passed as fractions of the layer size: x 150 on a width of 300 gives
            // 0.5.
            paint.setMaskFilter(new BlurMaskFilter(blurAmount, blurOutside, center.x / layer.getWidth(), center.y / layer.getHeight()));
        } else {
            // A zero or negative amount removes any filter left on the shared paint by an earlier
            // frame.
            paint.setMaskFilter(null);
        }

        layer.needsRedraw = false;
        Canvas canvas = renderNode.start(layer.getWidth(), layer.getHeight());
        try {
            boolean ret = layer.draw(canvas, paint);
            if (!ret) {
                return null;
            }
        } finally {
            // The recording is closed and the layer paint set even when draw returns false.
            renderNode.end(canvas);
            renderNode.setLayerPaint(paint);
        }

        return renderNode;
    }

    @Override
    public final void setProgress(float progress) {
        if (blurAmountAnimation != null) {
            blurAmountAnimation.setProgress(progress);
        }
        if (centerAnimation != null) {
            centerAnimation.setProgress(progress);
        }
    }
}
