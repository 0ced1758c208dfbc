// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.BaseEffect (not in the tree). It keeps its timeline range (ms) and level.
package com.alvaza.internal.editor.modal;

public abstract class BaseEffect {
    private static int nextId = 1;

    final int uid;
    int timelineStart;
    int timelineEnd;
    int level;
    boolean recycled;

    protected BaseEffect() {
        synchronized (BaseEffect.class) {
            uid = nextId++;
        }
    }

    public int getTimelineStart() {
        return timelineStart;
    }

    public int getTimelineEnd() {
        return timelineEnd;
    }

    public void setTimelineRange(int start, int end) {
        timelineStart = start;
        timelineEnd = end;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void recycle() {
        recycled = true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + uid + ", " + timelineStart + ".." + timelineEnd + "}";
    }
}
