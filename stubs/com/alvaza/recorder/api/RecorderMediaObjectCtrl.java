// Stand-in for the engine's native render core: com.alvaza.recorder.api.RecorderMediaObjectCtrl (not in the tree): the handle the app gets for an item shown while recording.
package com.alvaza.recorder.api;

public interface RecorderMediaObjectCtrl {
    void release();
}
