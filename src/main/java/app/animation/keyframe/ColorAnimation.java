/*
 * Blends one keyframe's start and end colours into a fresh RGBA array. Keyframe.getValue picks the
 * keyframe and passes the eased fraction within it.
 */
package app.animation.keyframe;

import app.animation.core.value.KeyframeData;

import java.util.List;

/**
 * Blends RGBA colours (channels 0..1) channel by channel into a new array.
 */
public class ColorAnimation extends Keyframe<float[], float[]> {
    public ColorAnimation(List<? extends KeyframeData<float[]>> keyframes) {
        super(keyframes);
    }

    @Override
    public float[] getValue(KeyframeData<float[]> keyframe, float keyframeProgress) {
        float[] start = keyframe.startValue;
        // A null end keeps the start colour. Otherwise end must have at least as many channels as
        // start.
        float[] end = keyframe.endValue != null ? keyframe.endValue : start;
        float[] color = new float[start.length];
        for (int i = 0; i < color.length; i++) {
            // For example, start 0.2 and end 0.6 at fraction 0.5 give 0.4.
            color[i] = start[i] + keyframeProgress * (end[i] - start[i]);
        }
        return color;
    }
}
