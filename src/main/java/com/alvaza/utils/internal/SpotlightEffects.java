/*
 * Returns one MOVE animation over start..end that decelerates from the whole frame, as the unit
 * rectangle, to its centre half in each direction.
 */
package com.alvaza.utils.internal;

import android.graphics.RectF;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.EffectResourceStore;

import java.util.ArrayList;
import java.util.List;

/** "Spotlight": the view closes in on the centre of the picture over the effect. */
class SpotlightEffects implements EffectUtils.EffectGenerator {
    @Override
    public List<AnimationEffects> generate(float start, float end, EffectResourceStore store) {
        List<AnimationEffects> list = new ArrayList<>();
        // Seconds become whole milliseconds, truncated: 1.25 and 3.0 give 1250 and 3000, a 1750 ms
        // animation.
        int begin = (int) (start * 1000);
        int ended = (int) (end * 1000);
        AnimationEffects move = new AnimationEffects(ended - begin, VisualM.AnimType.MOVE, begin, ended);
        move.setInterpolation(VisualM.AnimType.MOVE, VisualM.Interpolation.DECELERATE);
        RectF full = new RectF(0, 0, 1, 1);
        EffectUtils.matrix.reset();
        // Scaling by half about (0.5, 0.5) maps (0, 0, 1, 1) to (0.25, 0.25, 0.75, 0.75).
        EffectUtils.matrix.setScale(0.5f, 0.5f, 0.5f, 0.5f);
        RectF centre = new RectF();
        EffectUtils.matrix.mapRect(centre, full);
        move.setRects(full, centre);
        list.add(move);
        return list;
    }
}
