package app.animation.core.value;

import android.view.animation.Interpolator;

import ae.animation.core.AEComposition;

/**
 * A value running from startValue at startFrame to endValue at endFrame, eased by the
 * interpolator (linear when null). A static value is one keyframe from frame 0 to
 * Float.MAX_VALUE with equal ends.
 */
public class KeyframeData<T> {
    /**
     * Marks an int value not cached yet.
     */
    public static final int UNSET_INT = 784923401;

    /**
     * Frames are turned into progress over this composition's frame range.
     */
    public AEComposition composition;
    public T startValue;
    public T endValue;
    public float startFrame;
    public float endFrame = Float.MAX_VALUE;
    public Interpolator interpolator;
    public int startIntValue = UNSET_INT;
    public int endIntValue = UNSET_INT;
}
