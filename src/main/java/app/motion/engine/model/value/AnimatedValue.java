package app.motion.engine.model.value;

import ae.animation.core.value.AudioRecorder;
import app.animation.keyframe.FloatAnimation;

import java.util.List;

/**
 * A keyframed float property (opacity, rotation, an effect slider).
 */
public class AnimatedValue {
    private final List<AudioRecorder<Float>> keyframes;

    public AnimatedValue(List<AudioRecorder<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public List<AudioRecorder<Float>> getKeyframes() {
        return keyframes;
    }

    public FloatAnimation createAnimation() {
        return new FloatAnimation(keyframes);
    }
}
