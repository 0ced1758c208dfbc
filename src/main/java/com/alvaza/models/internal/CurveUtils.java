package com.alvaza.models.internal;

/**
 * 用于数值转换处理的工具类。
 */
public class CurveUtils {

    /**
     * Reduces the input to 30%.
     */
    public static float scaleSmall(float value) {
        return value * 0.3f;
    }

    /**
     * Remaps signed input between 0.65 and 1.48 centered at 1.
     */
    public static float remapSigned(float value) {
        // Maps -1..0 onto 0.65..1 and 0..1 onto 1..1.48, e.g. -0.5 gives 0.825 and 0.5 gives 1.24.
        // Inputs outside -1..1 are not clamped.
        if (value < 0f) {
            return 0.65f + (value + 1f) * 0.35000002f;
        }
        if (value > 0f) {
            return 1f + value * 0.48000002f;
        }
        return 1f;
    }

    /**
     * Halves the value.
     */
    public static float halve(float value) {
        return value * 0.5f;
    }

    /**
     * Triples the value.
     */
    public static float triple(float value) {
        return value * 3f;
    }

    /**
     * Adds 1 to the value.
     */
    public static float plusOne(float value) {
        return value + 1f;
    }

    /**
     * Multiplies the value by 0.5.
     */
    public static float halveAgain(float value) {
        return value * 0.5f;
    }

    /**
     * Multiplies the value by 0.3.
     */
    public static float scaleSmallAlt(float value) {
        return value * 0.3f;
    }

    /**
     * Scales the value to 70%.
     */
    public static float scaleSeventy(float value) {
        return value * 0.7f;
    }
}
