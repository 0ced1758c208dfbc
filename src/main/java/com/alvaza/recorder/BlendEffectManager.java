/*
 * Keeps one blend-effect controller per BlendEffectObject by building on the generic CtrlManager
 * base, which is handed the shared preview helper. The public methods only forward to base-class
 * lookup and removal.
 */
package com.alvaza.recorder;

import com.alvaza.models.BlendEffectObject;
import com.alvaza.recorder.api.RecorderBlendEffectCtrl;

import java.io.IOException;

class BlendEffectManager extends CtrlManager<BlendEffectObject, BlendEffectObjectEx, RecorderBlendEffectCtrl> {

    /**
     * Factory the base class overrides: it wraps the model object in a BlendEffectObjectEx bound
     * to the same preview helper.
     */
    @Override
    public RecorderBlendEffectCtrl createCtrl(BlendEffectObject object) throws IOException {
        return new BlendEffectObjectEx(previewUtil, object);
    }

    public BlendEffectManager(RecorderPreviewUtil previewUtil) {
        super(previewUtil);
    }

    public RecorderBlendEffectCtrl getCtrl(BlendEffectObject object) {
        return obtainCtrl(object);
    }

    public boolean releaseObject(BlendEffectObject object) {
        return removeObject(object);
    }

    public boolean releaseAll() {
        return removeAll();
    }
}
