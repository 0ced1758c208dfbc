// Stand-in for the engine's native render core: com.alvaza.recorder.api.RecorderBlendEffectCtrl (not in the tree): the handle the app gets for an item shown while recording.
package com.alvaza.recorder.api;

public interface RecorderBlendEffectCtrl {
    void release();
}
