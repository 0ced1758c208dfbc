/*
 * Desaturates a layer and tints it between two colours, driven by one animated percentage. The
 * constructor walks the params: an animated float gives the amount, and params at positions 0 and
 * 1 that are colours or animated colours give the start and end colours. renderNode first records
 * the layer with a saturation filter into contentNode. It then records into colorMatrixNode,
 * drawing the layer again while progress is below 1 and drawing contentNode on top through a tint
 * colour matrix. setProgress advances every animation that exists.
 */
package app.animation.effect;

import android.graphics.ColorMatrix;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.ColorMatrixColorFilter;
import com.alvaza.graphics.Paint;
import com.alvaza.graphics.RenderNode;

import app.motion.engine.model.value.AnimatedValue;
import app.motion.engine.model.value.AnimatedColor;
import app.motion.engine.model.value.descriptor.EffectDescriptor;
import app.motion.engine.model.layer.LayerBase;
import app.animation.keyframe.ColorAnimation;
import app.animation.keyframe.FloatAnimation;

class SaturationTintEffect extends EffectChain.Effect {

    public RenderNode colorMatrixNode = RenderNode.create("colorMatrix");
    public RenderNode contentNode = RenderNode.create("content");

    public final ColorMatrix saturationMatrix = new ColorMatrix();
    /**
     * The filter is built from the matrix, but renderNode still calls setColorMatrix after each
     * matrix change.
     */
    public final ColorMatrixColorFilter saturationFilter = new ColorMatrixColorFilter(saturationMatrix);

    public final ColorMatrix tintMatrix = new ColorMatrix();
    public final ColorMatrixColorFilter tintFilter = new ColorMatrixColorFilter(tintMatrix);

    public FloatAnimation saturationAnimation;
    public ColorAnimation startColorAnimation;
    public ColorAnimation endColorAnimation;
    public float[] startColors;
    public float[] endColors;
    public Paint contentPaint = new Paint();
    public Paint tintPaint = new Paint();

    public SaturationTintEffect(EffectDescriptor.EffectLayer description) {
        super(1);

        int colorIndex = 0;
        for (EffectDescriptor.EffectParam param : description.params) {
            if (param instanceof EffectDescriptor.AnimatedRefParam) {
                FloatAnimation value = (FloatAnimation) ((AnimatedValue) ((EffectDescriptor.AnimatedRefParam) param).value).createAnimation();
                // If several animated float params exist, the last one wins.
                saturationAnimation = value;
            } else if (param instanceof EffectDescriptor.ColorParam) {
                if (colorIndex == 0) {
                    startColors = ((EffectDescriptor.ColorParam) param).value;
                } else if (colorIndex == 1) {
                    endColors = ((EffectDescriptor.ColorParam) param).value;
                }
            } else if (param instanceof EffectDescriptor.AnimatedColorParam) {
                if (colorIndex == 0) {
                    startColorAnimation = (ColorAnimation) ((AnimatedColor) ((EffectDescriptor.AnimatedColorParam) param).value).createAnimation();
                } else if (colorIndex == 1) {
                    endColorAnimation = (ColorAnimation) ((AnimatedColor) ((EffectDescriptor.AnimatedColorParam) param).value).createAnimation();
                }
            }
            // The counter advances for every param, not only colours. A colour param at position 2
            // or later is ignored even if it is the first colour.
            colorIndex++;
        }
    }

    @Override
    public final RenderNode renderNode(LayerBase layer) {
        // A missing saturationAnimation gives progress 0. A value of 40 gives progress 0.4.
        float progress = saturationAnimation != null ? saturationAnimation.getValue() / 100f : 0f;

        layer.needsRedraw = false;
        Canvas canvas = contentNode.start(layer.getWidth(), layer.getHeight());
        // Progress 0 keeps saturation at 1 and progress 1 sets it to 0, which is greyscale. A
        // progress of 0.4 gives 0.6.
        saturationMatrix.setSaturation(1f - progress);
        saturationFilter.setColorMatrix(saturationMatrix);
        contentPaint.setColorFilter(saturationFilter);
        boolean ret = layer.draw(canvas, contentPaint);
        if (!ret) {
            // contentNode is ended before the early return so its recording is not left open.
            contentNode.end(canvas);
            return null;
        }
        contentNode.end(canvas);

        canvas = colorMatrixNode.start(layer.getWidth(), layer.getHeight());

        // An animated colour takes precedence over a static one at the same position.
        float[] startColors = startColorAnimation != null ? startColorAnimation.getValue() : this.startColors;
        float[] endColors = endColorAnimation != null ? endColorAnimation.getValue() : this.endColors;
        // The matrix returns to identity. Without both colours it stays that way, and contentNode
        // is drawn untinted.
        tintMatrix.reset();
        if (startColors != null && endColors != null) {
            float red = (endColors[0] - startColors[0]);
            float green = (endColors[1] - startColors[1]);
            float blue = (endColors[2] - startColors[2]);
            // The diagonal scales are end minus start, so a start red of 0.2 and an end red of 0.8
            // give 0.6. Alpha is scaled by progress.
            tintMatrix.setScale(red, green, blue, progress);
            float[] matrix = tintMatrix.getArray();
            // Entries 4, 9 and 14 are the R, G and B offset column. A start red of 0.5 gives an
            // offset of 127.5.
            matrix[4] = startColors[0] * 255;
            matrix[9] = startColors[1] * 255;
            matrix[14] = startColors[2] * 255;
        }
        tintFilter.setColorMatrix(tintMatrix);
        // At progress 1 or more the saturation-filtered layer is not drawn again, and only the
        // tinted contentNode shows.
        if (progress < 1) {
            layer.draw(canvas, contentPaint);
        }

        tintPaint.setColorFilter(tintFilter);
        // This draws the saturation-filtered recording from the first pass through the tint
        // filter.
        canvas.drawNode(contentNode, tintPaint);

        colorMatrixNode.end(canvas);

        return colorMatrixNode;
    }

    @Override
    public final void setProgress(float progress) {
        if (saturationAnimation != null) {
            saturationAnimation.setProgress(progress);
        }
        if (startColorAnimation != null) {
            startColorAnimation.setProgress(progress);
        }
        if (endColorAnimation != null) {
            endColorAnimation.setProgress(progress);
        }
    }

}
