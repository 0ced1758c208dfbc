/*
 * Builds one MOVE animation over the whole span whose keyframes alternate between the unit rect
 * and that rect scaled to 0.7 about its centre.
 */
package com.alvaza.utils.internal;

import android.graphics.RectF;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.EffectResourceStore;

import java.util.ArrayList;
import java.util.List;

class ScaleKeyframeEffects implements EffectUtils.EffectGenerator {
    private int duration = 500;

    public ScaleKeyframeEffects() {}

    @Override
    public List<AnimationEffects> generate(float startTime, float endTime, EffectResourceStore store) {
        ArrayList<AnimationEffects> animations = new ArrayList<>();
        AnimationEffects shakeKeyFrameMotion = new AnimationEffects(duration,
                VisualM.AnimType.MOVE,
                (int) (startTime * 1000),
                (int) (endTime * 1000));
        RectF center = new RectF(0, 0, 1, 1);
        RectF smallCenter = new RectF(center);
        // EffectUtils.matrix is shared static state, so it is reset first; scaling by 0.7 about
        // (0.5, 0.5) gives (0.15, 0.15, 0.85, 0.85).
        EffectUtils.matrix.reset();
        EffectUtils.matrix.setScale(0.7f, 0.7f, 0.5f, 0.5f);
        EffectUtils.matrix.mapRect(smallCenter, center);
        // Second arguments run 0, 100, 100, 200, 200, 500, so at 100 and 200 the small and full
        // rects share one value, and the full rect is repeated from 200 to 500.
        shakeKeyFrameMotion.addKeyFrame(center, 0);
        shakeKeyFrameMotion.addKeyFrame(smallCenter, 100);
        shakeKeyFrameMotion.addKeyFrame(center, 100);
        shakeKeyFrameMotion.addKeyFrame(smallCenter, 200);
        shakeKeyFrameMotion.addKeyFrame(center, 200);
        shakeKeyFrameMotion.addKeyFrame(center, 500);
        animations.add(shakeKeyFrameMotion);
        return animations;
    }
}
