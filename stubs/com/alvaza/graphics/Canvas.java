// Stand-in for the engine's native render core: com.alvaza.graphics.Canvas (not in the tree). It draws in software through an android.graphics.Canvas over the BitmapEx it is given; media groups (decoded by the engine) are not drawn.
package com.alvaza.graphics;

import android.graphics.Rect;
import android.graphics.RectF;

import com.alvaza.internal.editor.modal.MGroup;

/**
 * Draws in software on an android.graphics.Canvas built over the given BitmapEx's bitmap,
 * forwarding each call and passing each Paint through Paint.of. The bitmap, mesh and node draws
 * skip a null or recycled bitmap. The media-group draws do nothing. drawNode draws the node's
 * content at the origin, by default with its layer paint.
 */
public class Canvas {
    private final android.graphics.Canvas canvas;

    public Canvas(BitmapEx target) {
        canvas = new android.graphics.Canvas(target.bitmap);
    }

    public int getWidth() {
        return canvas.getWidth();
    }

    public int getHeight() {
        return canvas.getHeight();
    }

    public int save() {
        return canvas.save();
    }

    public void restore() {
        canvas.restore();
    }

    public void restoreToCount(int count) {
        canvas.restoreToCount(count);
    }

    public int saveLayer(float left, float top, float right, float bottom, Paint paint) {
        return canvas.saveLayer(left, top, right, bottom, Paint.of(paint));
    }

    public boolean clipRect(RectF rect) {
        return canvas.clipRect(rect);
    }

    public void concat(android.graphics.Matrix matrix) {
        canvas.concat(matrix);
    }

    public Rect getClipBounds() {
        return canvas.getClipBounds();
    }

    public void getClipBounds(Rect out) {
        canvas.getClipBounds(out);
    }

    public void drawColor(int color, android.graphics.PorterDuff.Mode mode) {
        canvas.drawColor(color, mode);
    }

    public void drawRect(RectF rect, Paint paint) {
        canvas.drawRect(rect, Paint.of(paint));
    }

    public void drawBitmap(BitmapEx bitmap, float left, float top, Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap.bitmap, left, top, Paint.of(paint));
        }
    }

    public void drawBitmap(BitmapEx bitmap, Rect src, Rect dst, Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap.bitmap, src, dst, Paint.of(paint));
        }
    }

    public void drawBitmapMesh(BitmapEx bitmap, int meshWidth, int meshHeight, float[] verts, int vertOffset,
                               int[] colors, int colorOffset, Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmapMesh(bitmap.bitmap, meshWidth, meshHeight, verts, vertOffset, colors, colorOffset,
                    Paint.of(paint));
        }
    }

    /** A media group's frames come from the engine's decoder, which this stand-in does not have. */
    public void drawMGroupLayer(MGroup group, int width, int height, Paint paint) {
    }

    /** See drawMGroupLayer. */
    public void drawMGroupLayerMesh(MGroup group, int x, int y, int meshWidth, int meshHeight, float[] verts,
                                    int vertOffset, int[] colors, int colorOffset, Paint paint) {
    }

    public void drawNode(RenderNode node) {
        drawNode(node, node.getLayerPaint());
    }

    public void drawNode(RenderNode node, Paint paint) {
        if (node.content != null && !node.content.isRecycled()) {
            canvas.drawBitmap(node.content.bitmap, 0, 0, Paint.of(paint));
        }
    }
}
