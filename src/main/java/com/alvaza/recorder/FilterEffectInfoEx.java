/*
 * Turns an effect description into an animation effect, or a bare one with just the filter id if
 * that fails, and adds it as a preview layer at index 0. setTime turns the record time into
 * progress through the effect's span. While paused, that progress is left unchanged.
 */
package com.alvaza.recorder;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.recorder.api.RecorderFilterEffectCtrl;
import com.alvaza.recorder.modal.Frame;
import com.alvaza.utils.internal.EffectUtils;

/** An animated filter effect shown while recording, as a layer of the preview driven by the record time. */
class FilterEffectInfoEx implements RecorderFilterEffectCtrl {
    private final AnimationEffects filter;
    private final Frame frame;
    private boolean paused;

    FilterEffectInfoEx(RecorderPreviewUtil previewUtil, EffectInfo info) {
        AnimationEffects effect = EffectUtils.applyEffect(new EffectResource(info));
        filter = effect != null ? effect : new AnimationEffects(info.getFilterId(), 0, 0);
        frame = new Frame(filter, previewUtil);
        previewUtil.addLayer(frame, 0);
    }

    public AnimationEffects getFilter() {
        return filter;
    }

    /** Moves the effect to the record time (ms). */
    public void setTime(long ms) {
        if (paused) {
            return;
        }
        int start = filter.getTimelineStart();
        int end = filter.getTimelineEnd();
        // Progress is the share of the span already passed. With start 1000, end 3000 and time
        // 2500 it is 0.75, and an empty or reversed span gives 0.
        float progress = end > start ? (ms - start) / (float) (end - start) : 0f;
        // The layer is shown only inside the span, and progress is clamped to 0..1. For example,
        // time 500 gives -0.25, so the layer is disabled and its progress set to 0.
        frame.setEnabled(progress >= 0 && progress <= 1);
        frame.setProgress(Math.max(0f, Math.min(1f, progress)));
    }

    public void onPauseChanged(boolean pause, boolean seek) {
        paused = pause;
        // A seek resets progress to the start, and setTime moves it again on its next call after
        // the pause ends.
        if (seek) {
            frame.setProgress(0f);
        }
    }

    @Override
    public void release() {
        frame.destroy();
    }
}
