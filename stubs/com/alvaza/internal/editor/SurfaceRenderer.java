// Stand-in for the engine's native render core: com.alvaza.internal.editor.SurfaceRenderer (not in the tree). It reports its size and background; with no GL it draws no extra frames and captures no shots.
package com.alvaza.internal.editor;

import android.graphics.Bitmap;

import com.alvaza.internal.view.GL2ViewBase;

public class SurfaceRenderer {
    /** Told when a frame shot is ready. */
    public interface FrameShotCallback {
        void onFrameCaptured(SurfaceRenderer renderer, Bitmap bitmap);
    }

    /** Renderer life cycle; every method is optional. */
    public interface RendererStateListener {
        default void onRendererCreated(SurfaceRenderer renderer) {
        }

        default void onRendererReady(SurfaceRenderer renderer) {
        }

        default void onRendererSizeChanged(SurfaceRenderer renderer, int width, int height) {
        }

        default void onRendererTimestamp(SurfaceRenderer renderer, long timestamp) {
        }

        default void onRendererDestroyed(SurfaceRenderer renderer) {
        }

        default void onSurfaceCreated(SurfaceRenderer renderer) {
        }

        default void onSurfaceChanged(SurfaceRenderer renderer, int width, int height) {
        }

        /** 1 while a frame shot is wanted. */
        default int queryFrameShotState(SurfaceRenderer renderer) {
            return 0;
        }

        default int onFrameBegin(SurfaceRenderer renderer) {
            return 0;
        }

        default void onFrameEnd(SurfaceRenderer renderer, long timestamp) {
        }
    }

    private final GL2ViewBase glView = new GL2ViewBase();
    private final int width;
    private final int height;
    private final int backgroundColor;
    FrameShotCallback frameShotCallback;

    SurfaceRenderer(int width, int height, int backgroundColor) {
        this.width = width;
        this.height = height;
        this.backgroundColor = backgroundColor;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public GL2ViewBase getGLView() {
        return glView;
    }

    public void setFrameShotCallback(FrameShotCallback callback) {
        frameShotCallback = callback;
    }

    /** Extra drawing needs the GL renderer: returns -1 (nothing drawn). */
    public Object extraDraw(int op, Object data) {
        return -1L;
    }
}
