package com.alvaza.models;

import android.graphics.Rect;

import com.alvaza.BaseVirtual;
import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;

/**
 * Content drawn by the app over a time range of the video (seconds). Subclasses draw each frame
 * in draw(); media they show through the engine go in getMGroupList()/getOriginalAudios().
 */
public abstract class CustomDrawObject implements Cloneable {
    private final float timelineFrom;
    private final float timelineTo;
    private Object boundCanvas;
    private Object boundGroup;

    public CustomDrawObject(float timelineFrom, float timelineTo) {
        this.timelineFrom = timelineFrom;
        this.timelineTo = timelineTo;
    }

    /** Draws the frame at time seconds (from 0 across the custom-draw span) into bounds. */
    public abstract void draw(Canvas canvas, float time, Rect bounds, Paint paint);

    public float getTimelineFrom() {
        return timelineFrom;
    }

    public float getTimelineTo() {
        return timelineTo;
    }

    public float getDuration() {
        return timelineTo - timelineFrom;
    }

    /** Engine media groups this object shows; none by default. */
    public List<VisualM> getMGroupList() {
        return new ArrayList<>();
    }

    /** Sound of those media; none by default. */
    public List<AudioObject> getOriginalAudios() {
        return new ArrayList<>();
    }

    /** Lays the media groups out for the output size; nothing to do without media. */
    public void fixMediaList(BaseVirtual.Size size) {
    }

    /** Binds the render-side canvas and group of the current build (null, null to unbind). */
    public void bindCanvasObjectInternal(Object canvas, Object group) {
        boundCanvas = canvas;
        boundGroup = group;
    }

    /** A copy that draws the same way, not bound to any build. */
    public CustomDrawObject copy() {
        try {
            CustomDrawObject copy = (CustomDrawObject) clone();
            copy.bindCanvasObjectInternal(null, null);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
