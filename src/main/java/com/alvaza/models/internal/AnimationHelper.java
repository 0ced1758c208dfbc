package com.alvaza.models.internal;

/** Holder of the animated-caption contract. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /** An animated item that can say whether it has any animation. */
    public interface AnimatedObject extends com.alvaza.models.internal.anim.AnimatedObject<Object> {
        boolean existsAnimation();
    }
}
