package com.alvaza.models.internal.common;

import com.alvaza.models.customfilter.IAnimation;
import com.alvaza.models.internal.anim.AnimatedObject;

/** An item whose entry (type 1) and exit (type 2) animations can be set; setters return the item. */
public interface MutableAnimatedObject<T> extends AnimatedObject<T> {
    /** Animation animationId lasting in seconds. */
    T setAnimation(int type, int animationId, float in);

    T setAnimation(int type, int animationId, float duration, float cycleDuration);

    T setAnimation(int type, IAnimation animation, float duration);

    boolean existsAnimation();
}
