// Stand-in for the engine's native render core: com.alvaza.recorder.api.RecorderCore (not in the tree): the recorder's state as the API reports it.
package com.alvaza.recorder.api;

import com.alvaza.recorder.RecorderManager;

public final class RecorderCore {
    private RecorderCore() {
    }

    public static boolean isRecording() {
        return RecorderManager.getInstance().isRecording();
    }
}
