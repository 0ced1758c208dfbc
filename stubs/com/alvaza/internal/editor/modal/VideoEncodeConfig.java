// Stand-in for the engine's native render core: com.alvaza.internal.editor.modal.VideoEncodeConfig (not in the tree): encoder settings handed to an export.
package com.alvaza.internal.editor.modal;

public class VideoEncodeConfig {
    public final int width;
    public final int height;
    public final int frameRate;
    public final int bitRate;
    public final int keyFrameTime;
    public final boolean hwEncoder;

    public VideoEncodeConfig(int width, int height, int frameRate, int bitRate, int keyFrameTime, boolean hwEncoder) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.keyFrameTime = keyFrameTime;
        this.hwEncoder = hwEncoder;
    }

    public static class Audio {
        public final int channels;
        public final int sampleRate;
        public final int bitRate;

        public Audio(int channels, int sampleRate, int bitRate) {
            this.channels = channels;
            this.sampleRate = sampleRate;
            this.bitRate = bitRate;
        }
    }
}
