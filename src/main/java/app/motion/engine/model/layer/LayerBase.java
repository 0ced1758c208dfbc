package app.motion.engine.model.layer;

import android.graphics.Rect;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;

/**
 * Content an effect can draw: plainly, or warped through a mesh. hasContent is false for content
 * that has no pixels of its own to warp.
 */
public abstract class LayerBase {
    private final int width;
    private final int height;
    public boolean hasContent = true;
    /**
     * Cleared by an effect when it records this content.
     */
    public boolean needsRedraw = true;

    /**
     * Content of width x height inside the composition bounds.
     */
    public LayerBase(Rect bounds, int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Content of the same size as source.
     */
    public LayerBase(LayerBase source) {
        this(null, source.width, source.height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns whether anything was drawn.
     */
    public abstract boolean draw(Canvas canvas, Paint paint);

    public abstract boolean drawMesh(Canvas canvas, int meshWidth, int meshHeight, float[] vertices, Paint paint);

    public abstract void release();
}
