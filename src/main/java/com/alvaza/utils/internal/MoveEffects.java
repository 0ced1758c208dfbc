/*
 * Builds a repeating move pulse. Each 500 ms step between start and end adds a fixed-code effect
 * and a decelerating MOVE animation, both over the first half of the step. The MOVE animation
 * shrinks the unit rect to two thirds about its centre.
 */
package com.alvaza.utils.internal;

import android.graphics.RectF;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.EffectResourceStore;

import java.util.ArrayList;
import java.util.List;

class MoveEffects implements EffectUtils.EffectGenerator {
    private int stepDuration = 500;

    public MoveEffects() {}

    @Override
    public List<AnimationEffects> generate(float startTime, float endTime, EffectResourceStore store) {
        ArrayList<AnimationEffects> animations = new ArrayList<>();
        int end = (int) (endTime * 1000);
        // Times become whole milliseconds: start 1.0 s and end 2.2 s give steps at 1000, 1500 and
        // 2000, the last cut to 2000..2200.
        for (int begin = (int) (startTime * 1000); begin < end; begin += stepDuration) {
            AnimationEffects opacityMotion = new AnimationEffects(65551, begin, Math.min(end, begin + stepDuration / 2));
            opacityMotion.setTransition(stepDuration / 2, 0);
            animations.add(opacityMotion);
            AnimationEffects moveMotion = new AnimationEffects(stepDuration / 2, VisualM.AnimType.MOVE, begin, Math.min(end, begin + stepDuration / 2));
            moveMotion.setInterpolation(VisualM.AnimType.MOVE, VisualM.Interpolation.DECELERATE);
            RectF region = new RectF(0, 0, 1, 1);
            RectF outRect = new RectF(region);
            // EffectUtils.matrix is shared static state, so it is reset before each use.
            EffectUtils.matrix.reset();
            EffectUtils.matrix.setScale(0.666f, 0.666f, 0.5f, 0.5f);
            // Scaling by 0.666 about (0.5, 0.5) maps the unit rect to about (0.167, 0.167, 0.833,
            // 0.833).
            EffectUtils.matrix.mapRect(outRect, region);
            moveMotion.setRects(region, outRect);
            animations.add(moveMotion);
        }
        return animations;
    }
}
