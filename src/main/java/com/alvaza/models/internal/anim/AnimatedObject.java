package com.alvaza.models.internal.anim;

import com.alvaza.models.internal.SimpleAnimation;

/** An item with entry (type 1) and exit (type 2) animations. */
public interface AnimatedObject<T> {
    /** The animation of the given type, or null. */
    SimpleAnimation getAnimation(int type);
}
