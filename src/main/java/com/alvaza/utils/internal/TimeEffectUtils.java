package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;

import java.util.List;

/** Helpers for time effects that split a video into segments. */
final class TimeEffectUtils {
    private TimeEffectUtils() {
    }

    /** Builds the visuals of a time effect over start..end (seconds) of the media. */
    interface TimeEffectGenerator {
        List<VisualM> generate(MediaObject media, float timelineStart, List<VisualM> visuals, float start, float end,
                               Object... params);
    }

    /** The first video object in the list, or null. */
    static VideoObject findVideoObject(List<VisualM> visuals) {
        for (VisualM v : visuals) {
            if (v instanceof VideoObject) {
                return (VideoObject) v;
            }
        }
        return null;
    }

    /** A new video object for the same file with the same ranges and settings. */
    static VideoObject copyVideoObject(VideoObject src) {
        VideoObject copy = new VideoObject(src.getPath(), src.getDuration(), src.getWidth(), src.getHeight(), src.hasAudio());
        copy.setTimelineRange(src.getTimelineStart(), src.getTimelineEnd());
        copy.setTrimRange(src.getTrimStart(), src.getTrimEnd());
        copy.setSpeed(src.O(), true);
        copy.setMixFactor(src.getMixFactor());
        return copy;
    }
}
