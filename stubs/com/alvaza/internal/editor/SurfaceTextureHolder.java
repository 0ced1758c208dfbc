// Stand-in for the engine's native render core: com.alvaza.internal.editor.SurfaceTextureHolder (not in the tree): holds the SurfaceTexture a player renders into.
package com.alvaza.internal.editor;

import android.graphics.SurfaceTexture;

public class SurfaceTextureHolder {
    private final SurfaceTexture surfaceTexture;

    public SurfaceTextureHolder(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }
}
