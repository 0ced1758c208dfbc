/*
 * Lets callers get a point keyframe through createKeyframe without knowing how the point is
 * stored; split builds one from two separately animated values for x and y.
 */
package ae.animation.core.model.animatable;

import android.graphics.PointF;

import app.animation.keyframe.Keyframe;
import app.animation.keyframe.SplitPointKeyframeAnimation;
import app.motion.engine.model.value.AnimatedValue;

/**
 * An animatable point: keyframed as points (AnimatedPoint) or as separate x and y values.
 */
public abstract class PointProperty {

    public abstract Keyframe<PointF, PointF> createKeyframe();

    public static PointProperty split(final AnimatedValue x, final AnimatedValue y) {
        return new PointProperty() {
            @Override
            @SuppressWarnings("unchecked")
            public Keyframe<PointF, PointF> createKeyframe() {
                // x and y are captured when split is called and only turned into animations when a
                // keyframe is requested.
                return new SplitPointKeyframeAnimation(x.createAnimation(), y.createAnimation());
            }
        };
    }
}
