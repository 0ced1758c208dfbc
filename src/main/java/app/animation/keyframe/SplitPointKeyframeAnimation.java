/*
 * Builds one point from two separate float animations and has no keyframes of its own. setProgress
 * moves both animations, stores their values in one reused PointF and notifies listeners. Both
 * getValue forms return that point whatever their arguments.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import java.util.Collections;

import app.animation.core.value.KeyframeData;

public class SplitPointKeyframeAnimation extends Keyframe {

    public final PointF point = new PointF();
    public final Keyframe<Float, Float> xAnimation;
    public final Keyframe<Float, Float> yAnimation;

    public SplitPointKeyframeAnimation(FloatAnimation xAnimation, FloatAnimation yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Uses the inherited progress field, so point holds real values before the first read.
        setProgress(progress);
    }

    @Override
    public final void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        point.set(xAnimation.getValue().floatValue(), yAnimation.getValue().floatValue());
        // Listeners run after the point is updated, so they read the new coordinates.
        for (int i = 0; i < listeners.size(); i++) {
            ((Keyframe.AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final Object getValue(KeyframeData keyframe, float progress) {
        return point;
    }

    @Override
    public final Object getValue() {
        return point;
    }
}
