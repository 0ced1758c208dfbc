package com.alvaza.utils.internal;

/** Volume envelopes from media settings to audio objects. */
final class MixFactorConverter {
    private MixFactorConverter() {
    }

    /** (seconds, volume 0..100) pairs to (ms, gain 0..1) pairs; null stays null. */
    static float[] convert(float[] points) {
        if (points == null) {
            return null;
        }
        float[] out = new float[points.length - points.length % 2];
        for (int i = 0; i + 1 < points.length; i += 2) {
            out[i] = points[i] * 1000f;
            out[i + 1] = points[i + 1] / 100f;
        }
        return out;
    }
}
