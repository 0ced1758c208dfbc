// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.M (not in the tree): a timed object of the timeline.
package com.alvaza.internal.editor.modal;

public abstract class M extends BaseEffect {
    public int getStartTime() {
        return timelineStart;
    }

    public int getEndTime() {
        return timelineEnd;
    }
}
