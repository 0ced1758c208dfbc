package com.alvaza.utils.internal;

import com.alvaza.VirtualVideo;
import com.alvaza.internal.editor.PlaybackEditor;
import com.alvaza.models.internal.MusicParams;
import com.alvaza.utils.internal.editor.VirtualVideoEditor;

/** The timeline classes of a VirtualVideo, under the names its code uses. */
public final class Timeline {
    private Timeline() {
    }

    /** The VirtualVideo's editor controller: its scenes, video objects and music settings. */
    public static class TimelineM extends VirtualVideoEditor {
        public TimelineM(VirtualVideo video, CaptionSeoListener listener) {
            super(video, listener);
        }

        public MusicParams getMusicParams() {
            return getMediaRegistry();
        }

        /** Attaches the editor or preview the timeline is built into (for extra drawing). */
        public void bindEditor(PlaybackEditor editor) {
            attachPlaybackView(editor);
        }
    }

    /** Binds animated effects into a built preview. */
    public static class EffectBinder extends com.alvaza.utils.internal.editor.EffectBinder {
    }
}
