/*
 * Plain mutable holder of an effect's duration, id and color behind the IEffect interface; the
 * setters store values as given, without checks.
 */
package com.alvaza.models.internal;

import com.alvaza.models.customfilter.IEffect;

/**
 * 为{@link IEffect}提供内部实现.
 */
public class EffectParams implements IEffect {
    private float duration;
    private int id;

    private int color;

    @Override
    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }


}
