/*
 * Holds a point property's keyframes and builds Keyframe animations that blend x and y linearly.
 * Layer uses these for anchor, position and scale.
 */
package app.motion.engine.model.value;

import android.graphics.PointF;

import ae.animation.core.model.animatable.PointProperty;
import ae.animation.core.value.TemplateKeyframe;
import app.animation.core.value.KeyframeData;
import app.animation.keyframe.Keyframe;

import java.util.List;

/**
 * A keyframed point property (anchor, position, scale, an effect point), blended linearly.
 */
public class AnimatedPoint extends PointProperty {
    public final List<TemplateKeyframe<PointF>> keyframes;

    public AnimatedPoint(List<TemplateKeyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    public List<TemplateKeyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    /**
     * The animation returns one point object, overwritten by each getValue.
     */
    @Override
    public Keyframe<PointF, PointF> createKeyframe() {
        return new Keyframe<PointF, PointF>(keyframes) {
            // Each animation has one PointF that every getValue overwrites, so callers read x and
            // y right away.
            private final PointF point = new PointF();

            @Override
            public PointF getValue(KeyframeData<PointF> keyframe, float keyframeProgress) {
                PointF start = keyframe.startValue;
                // A null end keeps the start point.
                PointF end = keyframe.endValue != null ? keyframe.endValue : start;
                // For example, start (0,0) and end (10,20) at fraction 0.5 give (5,10).
                point.set(start.x + keyframeProgress * (end.x - start.x), start.y + keyframeProgress * (end.y - start.y));
                return point;
            }
        };
    }
}
