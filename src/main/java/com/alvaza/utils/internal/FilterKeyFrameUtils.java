package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.VisualFilterConfigKeyFrame;
import com.alvaza.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/** Turns a filter's strength key frames into timed engine parameters. */
final class FilterKeyFrameUtils {
    private FilterKeyFrameUtils() {
    }

    /**
     * One parameter set per key frame, from its point of the effect to the next one's (the last
     * to the end); duration is the effect's length in seconds.
     */
    static List<VisualM.VisualParams> toVisualParams(List<VisualFilterConfigKeyFrame> frames, float duration,
                                                     VisualFilterConfig config) {
        List<VisualM.VisualParams> out = new ArrayList<>();
        for (int i = 0; i < frames.size(); i++) {
            VisualFilterConfigKeyFrame frame = frames.get(i);
            float next = i + 1 < frames.size() ? frames.get(i + 1).getAtProgress() : 1f;
            VisualM.VisualParams params = config.build();
            params.strength = frame.getValue();
            params.setTimeRange(MiscUtils.s2ms(frame.getAtProgress() * duration), MiscUtils.s2ms(next * duration));
            out.add(params);
        }
        return out;
    }
}
