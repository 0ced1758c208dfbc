// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.MediaInfo (not in the tree): what a media probe found.
package com.alvaza.internal.editor.modal;

public class MediaInfo {
    int width;
    int height;
    int durationMs;
    int rotation;
    boolean hasVideo;
    boolean hasAudio;

    /** Filled in by EnhanceVideoEditor.getMediaInfo. */
    public void fill(int width, int height, int durationMs, int rotation, boolean hasVideo, boolean hasAudio) {
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
        this.rotation = rotation;
        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
