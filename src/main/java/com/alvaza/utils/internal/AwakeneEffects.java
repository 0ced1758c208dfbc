package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.models.EffectResourceStore;

import java.util.ArrayList;
import java.util.List;

/** "Awaken": the picture fades in from black over the first half of the effect. */
class AwakeneEffects implements EffectUtils.EffectGenerator {
    /** The engine's opacity motion (as used by MoveEffects). */
    private static final int OPACITY_MOTION = 65551;

    @Override
    public List<AnimationEffects> generate(float start, float end, EffectResourceStore store) {
        List<AnimationEffects> list = new ArrayList<>();
        int begin = (int) (start * 1000);
        int ended = (int) (end * 1000);
        AnimationEffects fade = new AnimationEffects(OPACITY_MOTION, begin, ended);
        fade.setTransition((ended - begin) / 2, 0);
        list.add(fade);
        return list;
    }
}
