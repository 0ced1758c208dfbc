package com.alvaza.doodle;

import android.graphics.Bitmap;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.Pip;

import java.nio.ByteBuffer;

/**
 * A hand drawing laid over the video: the app's drawing bitmap, scaled to the preview size and
 * shown over a time range (ms) as a picture layer.
 */
public class Doodle implements Pip {
    private final Bitmap drawing;
    private final int start;
    private final int end;
    private int previewWidth;
    private int previewHeight;
    private ImageObject object;

    public Doodle(Bitmap drawing, int startMs, int endMs) {
        this.drawing = drawing;
        this.start = startMs;
        this.end = endMs;
    }

    public Doodle copy() {
        return new Doodle(drawing, start, end);
    }

    /** The size the drawing is laid out at; set before refreshConfig. */
    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    /** Makes the picture layer for the current preview size (rebuilt when the size changed). */
    public void refreshConfig(boolean force) {
        if (object != null && !force && object.getWidth() == previewWidth && object.getHeight() == previewHeight) {
            return;
        }
        int w = Math.max(1, previewWidth > 0 ? previewWidth : drawing.getWidth());
        int h = Math.max(1, previewHeight > 0 ? previewHeight : drawing.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(drawing, w, h, true);
        ByteBuffer pixels = ByteBuffer.allocate(scaled.getByteCount());
        scaled.copyPixelsToBuffer(pixels);
        if (scaled != drawing) {
            scaled.recycle();
        }
        object = new ImageObject(1004, pixels.array(), w, h);
        object.setTimelineRange(start, end);
    }

    /** Redraws the layer from the drawing. */
    public void refresh(boolean rebuild, boolean now) {
        if (object == null || rebuild) {
            refreshConfig(rebuild);
        }
        object.setDirty(true);
    }

    public VisualM getDoodleObject() {
        if (object == null) {
            refreshConfig(false);
        }
        return object;
    }

    @Override
    public Object getBindObject() {
        return object;
    }

    @Override
    public VisualM getInsertAtImp() {
        return object;
    }

    public void recycle() {
        if (object != null) {
            object.recycle();
            object = null;
        }
    }
}
