// Stand-in for the engine's native render core: com.alvaza.recorder.api.Callback (not in the tree): progress of a recorder task.
package com.alvaza.recorder.api;

public interface Callback {
    void onProgress(int progress, int max);
}
