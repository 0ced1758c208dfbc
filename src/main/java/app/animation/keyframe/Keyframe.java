package app.animation.keyframe;

import ae.animation.core.AEComposition;
import app.animation.core.value.KeyframeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates a value over sorted keyframes. Progress is a fraction of the composition's frame
 * range; getValue finds the keyframe holding the matching frame and hands the eased fraction
 * within it to getValue(keyframe, fraction). Before the first keyframe its start value applies,
 * after the last its end value.
 */
public abstract class Keyframe<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends KeyframeData<K>> keyframes;
    public float progress;

    public Keyframe(List<? extends KeyframeData<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners hear only of a changed progress.
     */
    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Null when there are no keyframes.
     */
    public A getValue() {
        if (keyframes.isEmpty()) {
            return null;
        }
        KeyframeData<K> keyframe = keyframes.get(keyframes.size() - 1);
        AEComposition composition = keyframe.composition;
        float frame = composition.startFrame + progress * (composition.endFrame - composition.startFrame);
        for (int i = 0; i < keyframes.size(); i++) {
            if (frame < keyframes.get(i).endFrame) {
                keyframe = keyframes.get(i);
                break;
            }
        }
        float span = keyframe.endFrame - keyframe.startFrame;
        float fraction = span > 0 ? (frame - keyframe.startFrame) / span : 1f;
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (keyframe.interpolator != null) {
            fraction = keyframe.interpolator.getInterpolation(fraction);
        }
        return getValue(keyframe, fraction);
    }

    public abstract A getValue(KeyframeData<K> keyframe, float keyframeProgress);
}
