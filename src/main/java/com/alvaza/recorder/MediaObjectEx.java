package com.alvaza.recorder;

import com.alvaza.models.MediaObject;
import com.alvaza.recorder.api.RecorderMediaObjectCtrl;
import com.alvaza.recorder.modal.Frame;

import java.io.IOException;

/** A media shown while recording: it plays into a frame of the preview. keepAudio is not used: the clip player mixes no sound of its own. */
class MediaObjectEx extends CtrlManager.Item implements RecorderMediaObjectCtrl {
    private final MediaClipController clip;

    MediaObjectEx(RecorderPreviewUtil previewUtil, MediaObject object, boolean keepAudio) throws IOException {
        Frame frame = Frame.createBlank(object.getWidth(), object.getHeight(), previewUtil);
        clip = new MediaClipController("RecorderCore(media)", previewUtil, object.getMediaPath(), frame, 0,
                object.isForceSWDecoder());
        clip.setTimeRange(object.getTimelineFrom(), object.getTimelineTo());
    }

    @Override
    public void release() {
        clip.release();
    }
}
