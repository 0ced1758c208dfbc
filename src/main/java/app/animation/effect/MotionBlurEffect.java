/*
 * Draws a layer through a paint whose blur mask filter comes from two animated params: param 0
 * gives the blur style and param 1 the amount. Each renderNode call rebuilds the filter from the
 * current values, records the layer into a reused RenderNode and sets the same paint as the node's
 * layer paint. setProgress keeps both animations on the given progress.
 */
package app.animation.effect;

import com.alvaza.graphics.BlurMaskFilter;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.descriptor.EffectDescriptor;
import app.motion.engine.model.layer.LayerBase;
import app.animation.keyframe.FloatAnimation;

class MotionBlurEffect extends EffectChain.Effect {
    public Paint paint = new Paint();
    public RenderNode renderNode = RenderNode.create("MotionBlur");

    public FloatAnimation blurStyleAnimation;
    public FloatAnimation blurAmountAnimation;

    public MotionBlurEffect(EffectDescriptor.EffectLayer description) {
        super(1);

        // Needs at least two params. A param of any other type leaves its animation null, and
        // renderNode then returns null.
        if (description.params.size() > 1) {
            EffectDescriptor.EffectParam param;
            param = description.params.get(0);
            if (param instanceof EffectDescriptor.AnimatedRefParam) {
                FloatAnimation value = (FloatAnimation) ((AnimatedValue) ((EffectDescriptor.AnimatedRefParam) param).value).createAnimation();
                blurStyleAnimation = value;
            }
            param = description.params.get(1);
            if (param instanceof EffectDescriptor.AnimatedRefParam) {
                FloatAnimation value = (FloatAnimation) ((AnimatedValue) ((EffectDescriptor.AnimatedRefParam) param).value).createAnimation();
                blurAmountAnimation = value;
            }
        }
    }

    @Override
    public final RenderNode renderNode(LayerBase layer) {

        if (blurStyleAnimation == null || blurAmountAnimation == null) {
            return null;
        }

        float blurAmount = blurAmountAnimation.getValue();
        if (blurAmount > 0) {
            // The amount is scaled by 0.21/100, so 50 becomes 0.105. The style is floored to an
            // int, so 1.9 gives 1.
            paint.setMaskFilter(new BlurMaskFilter(blurAmount / 100 * 0.21f, (int) Math.floor(blurStyleAnimation.getValue())));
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
        if (blurStyleAnimation != null) {
            blurStyleAnimation.setProgress(progress);
        }
    }
}
