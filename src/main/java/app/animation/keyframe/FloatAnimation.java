package app.animation.keyframe;

import app.animation.core.value.KeyframeData;
import app.belveza.anim.animation.keyframe.FloatKeyframeAnimation;

import java.util.List;

/**
 * The float animation of template properties and effect parameters.
 */
public class FloatAnimation extends FloatKeyframeAnimation {
    public FloatAnimation(List<? extends KeyframeData<Float>> keyframes) {
        super(keyframes);
    }
}
