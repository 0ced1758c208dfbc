// Stand-in for the Calldorado SDK's class com.calldorado.ui.wic.animation.Property (not served here).
package com.calldorado.ui.wic.animation;

/** A named, typed property that an animation sets on an object. */
public abstract class Property {
    private final Class type;
    private final String name;

    public Property(Class type, String name) {
        this.type = type;
        this.name = name;
    }

    public abstract void set(Object target, Object value);
}
