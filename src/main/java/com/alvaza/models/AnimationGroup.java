/*
 * An immutable holder pairing a list of key frames with a float period; the list reference is
 * stored as given, so the caller's later changes to it show through the getter.
 */
package com.alvaza.models;

import java.util.List;

/** Key frames that repeat every lineDuration seconds. */
public class AnimationGroup {
    private final List<AnimationObject> animationObjectList;
    private final float lineDuration;

    public AnimationGroup(List<AnimationObject> animationObjectList, float lineDuration) {
        this.animationObjectList = animationObjectList;
        this.lineDuration = lineDuration;
    }

    public List<AnimationObject> getAnimationObjectList() {
        return animationObjectList;
    }

    public float getLineDuration() {
        return lineDuration;
    }
}
