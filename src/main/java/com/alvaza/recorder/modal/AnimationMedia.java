/*
 * A Frame whose visual is an AnimationEffects built from a frame rate and visual params, tied to
 * the recorder preview through the Frame base. create builds the effect and wraps it in one step.
 */
package com.alvaza.recorder.modal;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.recorder.RecorderPreviewUtil;

import java.util.List;

public class AnimationMedia extends Frame {

    public AnimationMedia(VisualM visualM, RecorderPreviewUtil previewUtil) {
        super(visualM, previewUtil);
    }

    public static AnimationMedia create(int frameRate,
                                        VisualM.VisualParams visualParam,
                                        RecorderPreviewUtil previewUtil) {
        VisualM animationEffects = new AnimationEffects(frameRate, visualParam);
        return new AnimationMedia(animationEffects, previewUtil);
    }

    /**
     * Narrows the return type so chained calls keep the AnimationMedia type.
     */
    @Override
    public AnimationMedia setFilters(List<VisualFilterConfig> filters) {
        return (AnimationMedia) super.setFilters(filters);
    }
}
