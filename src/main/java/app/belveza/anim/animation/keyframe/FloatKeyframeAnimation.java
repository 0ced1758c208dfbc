/*
 * Gives the Float value of one keyframe at the eased fraction that Keyframe.getValue passes in.
 * Layer uses it for rotation and opacity.
 */
package app.belveza.anim.animation.keyframe;

import app.animation.core.value.KeyframeData;

import java.util.List;

/**
 * Blends float keyframes linearly, e.g. 10 to 20 at 0.25 gives 12.5.
 */
public class FloatKeyframeAnimation extends KeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<? extends KeyframeData<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(KeyframeData<Float> keyframe, float keyframeProgress) {
        float start = keyframe.startValue;
        // A null end keeps the start value, so the result stays constant.
        float end = keyframe.endValue != null ? keyframe.endValue : start;
        return start + keyframeProgress * (end - start);
    }
}
