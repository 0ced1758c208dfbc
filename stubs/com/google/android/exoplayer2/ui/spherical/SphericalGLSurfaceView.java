// Stand-in for ExoPlayer 2's class com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView (the 2.11-era API the tree uses is not served here).
package com.google.android.exoplayer2.ui.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Keeps the surface made from its texture; there is no GL renderer behind it here. */
public final class SphericalGLSurfaceView {
    private Surface surface;

    /** The texture became available: make a surface of it, releasing the one before. */
    public static void b(SphericalGLSurfaceView view, SurfaceTexture surfaceTexture) {
        Surface old = view.surface;
        view.surface = new Surface(surfaceTexture);
        if (old != null) {
            old.release();
        }
    }
}
