/*
 * Keys a color out of a layer's content. The constructor reads a fixed or animated key color and
 * an animated tolerance from parameters looked up by hashed name, and setProgress advances the
 * animated ones. renderNode packs the current color into an ARGB int and rebuilds a
 * TypedMaskFilter only when the color or the tolerance has changed. It then records the content
 * into a node whose layer paint carries that filter.
 */
package app.animation.effect;

import app.animation.keyframe.ColorAnimation;
import app.animation.keyframe.FloatAnimation;
import app.motion.engine.model.layer.LayerBase;
import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.AnimatedColor;
import app.motion.engine.model.value.descriptor.EffectDescriptor;
import app.motion.engine.util.GraphicsUtils;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.PathMeasure;
import com.alvaza.graphics.RenderNode;
import com.alvaza.graphics.TypedMaskFilter;
import com.alvaza.models.VisualFilterConfig;

class KeylightEffect extends EffectChain.Effect {
    public FloatAnimation amountSource;
    public Paint keyPaint;
    public RenderNode keyNode;
    public TypedMaskFilter mask;
    public ColorAnimation nonStaticSource;
    public float[] keyColor;
    public int lastColor;
    public float lastAmount;

    public KeylightEffect(EffectDescriptor.EffectLayer effectLayer) {
        super(1);
        this.keyPaint = new Paint();
        this.keyNode = RenderNode.create("Keylight");
        // lastAmount starts as NaN, which compares unequal to every tolerance, so the first render
        // always builds a mask.
        this.lastColor = -1;
        this.lastAmount = Float.NaN;
        // Parameters are fetched by the hash code of a lowercased name. With one parameter or
        // none, neither color source is set and renderNode returns null.
        if (effectLayer.params.size() > 1) {
            EffectDescriptor.EffectParam param = effectLayer.paramMap.get("Keylight 906-0004".toLowerCase().hashCode());
            if (param instanceof EffectDescriptor.ColorParam) {
                this.keyColor = ((EffectDescriptor.ColorParam) param).value;
            } else if (param instanceof EffectDescriptor.AnimatedColorParam) {
                this.nonStaticSource = (ColorAnimation) ((AnimatedColor) ((EffectDescriptor.AnimatedColorParam) param).value).createAnimation();
            }

            param = effectLayer.paramMap.get("Keylight 906-0005".toLowerCase().hashCode());
            if (param instanceof EffectDescriptor.AnimatedRefParam) {
                this.amountSource = (FloatAnimation) ((AnimatedValue) ((EffectDescriptor.AnimatedRefParam) param).value).createAnimation();
            }
        }

    }

    @Override
    public final RenderNode renderNode(LayerBase contentProvider) {
        if (nonStaticSource == null && keyColor == null) {
            return null;
        }
        int c = computeKeyColor();
        // Without an amount source the tolerance defaults to 50, which becomes 0.5 below; a
        // tolerance of 30 gives 0.3 for both setMode values.
        float tolerance = amountSource != null ? (Float) amountSource.getValue() : 50f;
        if (computeKeyColor() != lastColor || tolerance != lastAmount) {
            // -16777216 is what computeKeyColor packs for alpha 1 with zero red, green and blue.
            // That color gets a separate filter type with no chroma config.
            if (c == -16777216) {
                mask = new TypedMaskFilter(65561);
            } else {
                float normalized = tolerance / 100f;

                mask = new TypedMaskFilter(65560, (new VisualFilterConfig.ChromaKey(c)).setMode(2, normalized, normalized).build());
            }

            lastColor = c;
            lastAmount = tolerance;
        }
        keyPaint.setMaskFilter(mask);
        contentProvider.needsRedraw = false;
        Canvas canvas = keyNode.start(contentProvider.getWidth(), contentProvider.getHeight());

        boolean drawn;
        try {
            // The content is drawn without a paint; the mask applies only through keyNode's layer
            // paint.
            drawn = contentProvider.draw(canvas, null);
        } finally {
            keyNode.end(canvas);
            keyNode.setLayerPaint(keyPaint);
        }

        return drawn ? keyNode : null;
    }

    @Override
    public final void setProgress(float progress) {
        if (nonStaticSource != null) {
            nonStaticSource.setProgress(progress);
        }

        if (amountSource != null) {
            amountSource.setProgress(progress);
        }

    }

    /**
     * Each channel is scaled to 0..255 and rounded by adding 0.5 before truncation, so 0.5 gives
     * 128. Channels are packed as alpha, red, green, blue from the high byte to the low byte, so
     * red 0, green 1, blue 0 and alpha 1 yield -16711936.
     */
    public final int computeKeyColor() {
        float r;
        float g;
        float b;
        float a;
        if (nonStaticSource != null) {
            float[] color = (float[]) nonStaticSource.getValue();
            a = color[3];
            r = color[0];
            g = color[1];
            b = color[2];
        } else if (keyColor != null) {
            a = keyColor[3];
            r = keyColor[0];
            g = keyColor[1];
            b = keyColor[2];
        } else {
            // Opaque green
            return -16711936;
        }

        // Reading the field makes sure GraphicsUtils is initialised
        PathMeasure pathMeasure = GraphicsUtils.pathMeasure;
        return (int) (b * 255.0F + 0.5F) | ((int) (a * 255.0F + 0.5F) << 24 | (int) (r * 255.0F + 0.5F) << 16
                | (int) (g * 255.0F + 0.5F) << 8);
    }
}
