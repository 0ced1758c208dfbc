/*
 * Holds a float property's keyframes. Each createAnimation call returns a new FloatAnimation that
 * keeps a reference to the same list rather than a copy.
 */
package app.motion.engine.model.value;

import ae.animation.core.value.TemplateKeyframe;
import app.animation.keyframe.FloatAnimation;

import java.util.List;

/**
 * A keyframed float property (opacity, rotation, an effect slider).
 */
public class AnimatedValue {
    private final List<TemplateKeyframe<Float>> keyframes;

    public AnimatedValue(List<TemplateKeyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public List<TemplateKeyframe<Float>> getKeyframes() {
        return keyframes;
    }

    public FloatAnimation createAnimation() {
        return new FloatAnimation(keyframes);
    }
}
