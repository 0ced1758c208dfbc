// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.CustomDrawM (not in the tree). A layer drawn by the app through onDraw; it keeps its timeline and filters.
package com.alvaza.internal.editor.modal;

import com.alvaza.graphics.Canvas;

public abstract class CustomDrawM extends VisualM {
    public CustomDrawM(int durationMs) {
        this.duration = durationMs;
        setTimelineRange(0, durationMs);
    }

    /** Draws the layer at progress 0..1 of its duration. */
    public abstract void onDraw(Canvas canvas, float progress);

    public void setTimeline(int start, int end) {
        setTimelineRange(start, end);
    }
}
