/*
 * Pixelates a layer's content using two animated size values. The constructor binds them from the
 * first two parameters and setProgress advances them. renderNode records the content through a
 * paint whose mask filter is built from the current sizes.
 */
package app.animation.effect;

import app.animation.keyframe.Keyframe;
import app.motion.engine.model.layer.LayerBase;
import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.descriptor.EffectDescriptor;

import com.alvaza.graphics.BlurMaskFilter;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

class MosaicEffect extends EffectChain.Effect {
    public RenderNode mosaicNode;
    public Keyframe<Float, Float>[] sizes;
    public Paint mosaicPaint;

    public MosaicEffect(EffectDescriptor.EffectLayer effectLayer) {
        super(1);
        mosaicPaint = new Paint();
        this.mosaicNode = RenderNode.create("Mosaic");
        // With fewer than two parameters, sizes stays null. A parameter that is not an animated
        // reference leaves its slot null, and renderNode then returns no node.
        if (effectLayer.params.size() > 1) {
            this.sizes = new Keyframe[2];

            for (int i = 0; i < 2; i++) {
                EffectDescriptor.EffectParam param = effectLayer.params.get(i);

                if (param instanceof EffectDescriptor.AnimatedRefParam) {
                    this.sizes[i] = (Keyframe<Float, Float>) ((AnimatedValue) ((EffectDescriptor.AnimatedRefParam) param).value).createAnimation();
                }
            }

        }
    }

    @Override
    public final RenderNode renderNode(LayerBase contentProvider) {
        if (sizes != null && sizes.length >= 2 && sizes[0] != null && sizes[1] != null) {
            // Sizes are truncated toward zero before use, so 12.7 becomes 12.0.
            float f1 = ((Float) sizes[0].getValue()).intValue();
            float f2 = ((Float) sizes[1].getValue()).intValue();
            mosaicPaint.setMaskFilter(new BlurMaskFilter(false, f1, f2));
            contentProvider.needsRedraw = false;
            Canvas canvas = mosaicNode.start(contentProvider.getWidth(), contentProvider.getHeight());

            boolean drawn;
            // The finally block ends the recording and sets the layer paint even if draw throws; a
            // false draw yields null.
            try {
                drawn = contentProvider.draw(canvas, mosaicPaint);
            } finally {
                mosaicNode.end(canvas);
                mosaicNode.setLayerPaint(mosaicPaint);
            }

            return drawn ? mosaicNode : null;
        } else {
            return null;
        }
    }

    @Override
    public final void setProgress(float progress) {
        if (sizes != null) {
            // Each present slot advances on its own, and missing slots are skipped.
            for (Keyframe<Float, Float> size : sizes) {
                if (size != null) {
                    size.setProgress(progress);
                }
            }

        }
    }

}
