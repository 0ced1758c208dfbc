// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.TransitionObject (not in the tree): a transition between two visuals.
package com.alvaza.internal.editor.modal;

public class TransitionObject extends BaseEffect {
    final int type;
    final VisualM from;
    final VisualM to;

    public TransitionObject(int type, VisualM from, VisualM to, int start, int end) {
        this.type = type;
        this.from = from;
        this.to = to;
        setTimelineRange(start, end);
    }
}
