package com.alvaza.utils;

import android.content.Context;

import com.alvaza.VirtualVideo;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VideoConfig;

/** Exports made of one media object. */
public final class ExportUtils {
    private ExportUtils() {
    }

    /**
     * Exports media played backwards to outputPath; the render core does the reversing while it
     * encodes. The listener hears the export's start, progress and end.
     */
    public static VirtualVideo reverseExport(Context context, MediaObject media, String outputPath, VideoConfig config, ExportListener listener) {
        Scene scene = VirtualVideo.createScene();
        scene.addMedia(media);
        VirtualVideo video = new VirtualVideo();
        video.addScene(scene);
        return video.export(context, outputPath, config, listener);
    }
}
