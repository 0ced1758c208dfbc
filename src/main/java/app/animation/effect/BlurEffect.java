/*
 * Blurs a layer's content by a keyframed amount. The constructor binds an animated-reference
 * parameter as the blur source, setProgress moves it along the timeline, and renderNode reads it
 * to record the content into a blur-filtered node for the chain.
 */
package app.animation.effect;

import app.animation.keyframe.FloatAnimation;
import app.motion.engine.model.layer.LayerBase;
import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.descriptor.EffectDescriptor;

import com.alvaza.graphics.BlurMaskFilter;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

class BlurEffect extends EffectChain.Effect {
    public Paint blurPaint;
    public RenderNode blurNode;
    public FloatAnimation source;

    public BlurEffect(EffectDescriptor.EffectLayer effectLayer) {
        super(1);
        this.blurPaint = new Paint();
        this.blurNode = RenderNode.create("GaussianBlur");

        // Each animated-reference parameter overwrites source, so with several the last one wins;
        // with none, source stays null and the blur stays zero.
        for (EffectDescriptor.EffectParam param : effectLayer.params) {
            if (param instanceof EffectDescriptor.AnimatedRefParam) {
                this.source = (FloatAnimation) ((AnimatedValue) ((EffectDescriptor.AnimatedRefParam) param).value).createAnimation();
            }
        }
    }

    @Override
    public final RenderNode renderNode(LayerBase contentProvider) {
        float blur = source != null ? (Float) source.getValue() : 0f;
        // A missing source or an amount of 0 or less removes the mask filter, so the content is
        // recorded unblurred; an amount of 8 builds a normal-style blur filter from 8.
        if (blur > 0f) {
            blurPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        } else {
            blurPaint.setMaskFilter(null);
        }

        contentProvider.needsRedraw = false;
        Canvas canvas = blurNode.start(contentProvider.getWidth(), contentProvider.getHeight());

        boolean drawn;
        // The finally block ends the recording and sets the layer paint even if draw throws; a
        // false draw makes the method return null, which the chain treats as no output.
        try {
            drawn = contentProvider.draw(canvas, blurPaint);
        } finally {
            blurNode.end(canvas);
            blurNode.setLayerPaint(blurPaint);
        }

        return drawn ? blurNode : null;
    }

    @Override
    public final void setProgress(float progress) {
        if (source != null) {
            source.setProgress(progress);
        }

    }
}
