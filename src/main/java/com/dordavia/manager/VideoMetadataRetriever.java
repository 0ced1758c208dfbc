package com.dordavia.manager;

import android.media.MediaMetadataRetriever;

/**
 * Reads a video's length and frame size once, when the source is set. Keys: 5 the length in
 * seconds, 3 the width, 2 the height (pixels); any other key, or a file that cannot be read, gives null.
 */
public class VideoMetadataRetriever {
    private static final int KEY_DURATION = 5;
    private static final int KEY_WIDTH = 3;
    private static final int KEY_HEIGHT = 2;

    private String duration;
    private String width;
    private String height;

    public void setDataSource(String path) {
        duration = width = height = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) {
                duration = String.valueOf(Long.parseLong(ms.trim()) / 1000f);
            }
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        } catch (RuntimeException e) {
            // Not a readable video: every key stays null.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public String extractMetadata(int key) {
        switch (key) {
            case KEY_DURATION:
                return duration;
            case KEY_WIDTH:
                return width;
            case KEY_HEIGHT:
                return height;
            default:
                return null;
        }
    }
}
