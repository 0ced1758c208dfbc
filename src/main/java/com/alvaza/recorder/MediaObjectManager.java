/*
 * Keeps one media-object controller per MediaObject on top of the generic CtrlManager base. The
 * audio flag for each request is stored before delegating to the base lookup, and createCtrl reads
 * that stored flag.
 */
package com.alvaza.recorder;

import com.alvaza.models.MediaObject;
import com.alvaza.recorder.api.RecorderMediaObjectCtrl;

import java.io.IOException;

public class MediaObjectManager extends CtrlManager<MediaObject, MediaObjectEx, RecorderMediaObjectCtrl> {
    /**
     * Set by every getCtrl call and left in place afterwards; createCtrl passes the current value
     * to each new MediaObjectEx.
     */
    private boolean keepAudio;

    @Override
    public RecorderMediaObjectCtrl createCtrl(MediaObject object) throws IOException {
        return new MediaObjectEx(previewUtil, object, keepAudio);
    }

    public RecorderMediaObjectCtrl getCtrl(MediaObject object, boolean audio) {
        this.keepAudio = audio;
        return obtainCtrl(object);
    }

    public boolean releaseObject(MediaObject object) {
        return removeObject(object);
    }

    public MediaObjectManager(RecorderPreviewUtil previewUtil) {
        super(previewUtil);
    }

    public boolean releaseAll() {
        return removeAll();
    }

}
