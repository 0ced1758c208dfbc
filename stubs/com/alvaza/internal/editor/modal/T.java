// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.T (not in the tree): a track of the preview.
package com.alvaza.internal.editor.modal;

import java.util.ArrayList;
import java.util.List;

public class T {
    final List<VisualM> visuals = new ArrayList<>();
    boolean released;

    public void release() {
        visuals.clear();
        released = true;
    }
}
