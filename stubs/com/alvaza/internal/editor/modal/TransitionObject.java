// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.TransitionObject (not in the tree): a transition (its shader or mask file) between two visuals.
package com.alvaza.internal.editor.modal;

public class TransitionObject extends BaseEffect {
    final String path;
    final VisualM from;
    final VisualM to;

    public TransitionObject(String path, VisualM from, VisualM to, int start, int end) {
        this.path = path;
        this.from = from;
        this.to = to;
        setTimelineRange(start, end);
    }
}
