package com.alvaza.models.internal;

/**
 * An entry or exit animation: the engine's animation id, its length and the length of one cycle
 * (seconds), starting delay seconds into the item. kok: spans the whole item.
 */
public class SimpleAnimation {
    private final int animId;
    private final float duration;
    private final float cycleDuration;
    private final boolean kok;
    private final float delay;

    public SimpleAnimation(int animId, float duration, float cycleDuration, boolean kok, float delay) {
        this.animId = animId;
        this.duration = duration;
        this.cycleDuration = cycleDuration;
        this.kok = kok;
        this.delay = delay;
    }

    public int getAnimId() {
        return animId;
    }

    public float getDuration() {
        return duration;
    }

    public float getCycleDuration() {
        return cycleDuration;
    }

    public boolean isKok() {
        return kok;
    }

    /** Drawn with screen blending: not for these animations. */
    public boolean isScreen() {
        return false;
    }

    public float getStart() {
        return delay;
    }

    public float getEnd() {
        return delay + duration;
    }

    public SimpleAnimation copy() {
        return new SimpleAnimation(animId, duration, cycleDuration, kok, delay);
    }
}
