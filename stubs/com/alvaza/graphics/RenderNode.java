// Stand-in for the engine's native render core: com.alvaza.graphics.RenderNode (not in the tree). A node records into an offscreen bitmap that Canvas.drawNode draws with the node's layer paint.
package com.alvaza.graphics;

public class RenderNode {
    final String name;
    BitmapEx content;
    private Paint layerPaint;

    private RenderNode(String name) {
        this.name = name;
    }

    public static RenderNode create(String name) {
        return new RenderNode(name);
    }

    /** A canvas over a fresh transparent width x height bitmap. */
    public Canvas start(int width, int height) {
        if (content != null && !content.isRecycled()
                && content.bitmap.getWidth() == Math.max(1, width) && content.bitmap.getHeight() == Math.max(1, height)) {
            content.bitmap.eraseColor(0);
        } else {
            destroy();
            content = BitmapEx.createBitmap(width, height, BitmapEx.Config.ARGB_8888);
        }
        return new Canvas(content);
    }

    public void end(Canvas canvas) {
        // Recording is done directly into the bitmap; nothing to flush.
    }

    public Paint getLayerPaint() {
        return layerPaint;
    }

    public void setLayerPaint(Paint paint) {
        layerPaint = paint;
    }

    public void destroy() {
        if (content != null) {
            content.recycle();
            content = null;
        }
    }
}
