/*
 * Wraps a blend layer's video in a clip controller that decodes it into a blank frame, plays it
 * only within the layer's timeline range, and frees it on release.
 */
package com.alvaza.recorder;

import com.alvaza.models.BlendEffectObject;
import com.alvaza.recorder.api.RecorderBlendEffectCtrl;
import com.alvaza.recorder.modal.Frame;

import java.io.IOException;

/** A blend (MV) layer shown while recording: its video plays into a frame of the preview. */
class BlendEffectObjectEx extends CtrlManager.Item implements RecorderBlendEffectCtrl {
    private final MediaClipController clip;

    BlendEffectObjectEx(RecorderPreviewUtil previewUtil, BlendEffectObject object) throws IOException {
        // The frame is sized from the recorder's output video settings rather than from the blend
        // media, so it matches the output frame.
        Frame frame = Frame.createBlank(previewUtil.getConfig().getVideoWidth(), previewUtil.getConfig().getVideoHeight(),
                previewUtil);
        clip = new MediaClipController("RecorderCore(blend)", previewUtil, object.getMediaPath(), frame, 0,
                object.isForceSWDecoder());
        clip.setTimeRange(object.getTimelineFrom(), object.getTimelineTo());
    }

    @Override
    public void release() {
        clip.release();
    }
}
