package app.belveza.anim.model.animatable;

import ae.animation.core.value.TemplateKeyframe;
import app.motion.engine.model.value.AnimatedValue;

import java.util.List;

/**
 * A keyframed float of a layer itself, such as its time remapping (in seconds).
 */
public class AnimatableFloatValue extends AnimatedValue {
    public AnimatableFloatValue(List<TemplateKeyframe<Float>> keyframes) {
        super(keyframes);
    }
}
