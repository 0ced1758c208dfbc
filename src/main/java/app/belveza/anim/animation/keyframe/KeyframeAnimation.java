package app.belveza.anim.animation.keyframe;

import app.animation.core.value.KeyframeData;
import app.animation.keyframe.Keyframe;

import java.util.List;

/**
 * A keyframe animation of the layer tree (time remapping and typed animations).
 */
public abstract class KeyframeAnimation<K, A> extends Keyframe<K, A> {
    public KeyframeAnimation(List<? extends KeyframeData<K>> keyframes) {
        super(keyframes);
    }
}
