/*
 * Interpolates integer keyframes linearly. It caches each keyframe's boxed start and end values as
 * ints the first time they are read.
 */
package app.animation.keyframe;

import android.graphics.PointF;

import app.animation.core.utils.MiscUtils;
import app.animation.core.value.KeyframeData;
import app.belveza.anim.animation.keyframe.KeyframeAnimation;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation {

    public final int getIntValue(KeyframeData<Integer> keyframe, float keyframeProgress) {
        // Both ends must be present; a missing one throws instead of returning a value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // 784923401 marks a value that has not been cached yet
        if (keyframe.startIntValue == 784923401) {
            // Unboxed once here; later calls for the same keyframe read the cached int.
            keyframe.startIntValue = keyframe.startValue;
        }
        int start = keyframe.startIntValue;
        if (keyframe.endIntValue == 784923401) {
            keyframe.endIntValue = keyframe.endValue;
        }
        int end = keyframe.endIntValue;
        PointF currentPoint = MiscUtils.currentPoint;

        // The cast truncates toward zero. Start 10, end 15 and progress 0.5 give 12.5, which
        // becomes 12.
        return (int) (start + keyframeProgress * (end - start));
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(KeyframeData keyframe, float progress) {
        // Boxes the int result for the generic keyframe interface.
        return getIntValue(keyframe, progress);
    }
}
