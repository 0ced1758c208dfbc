/*
 * Holds a colour parameter's keyframes. Each createAnimation call returns a new ColorAnimation
 * that shares this keyframe list.
 */
package app.motion.engine.model.value;

import ae.animation.core.value.TemplateKeyframe;
import app.animation.keyframe.ColorAnimation;

import java.util.List;

/**
 * A keyframed colour property of an effect, RGBA in 0..1.
 */
public class AnimatedColor {
    private final List<TemplateKeyframe<float[]>> keyframes;

    public AnimatedColor(List<TemplateKeyframe<float[]>> keyframes) {
        this.keyframes = keyframes;
    }

    public ColorAnimation createAnimation() {
        return new ColorAnimation(keyframes);
    }
}
