package com.alvaza.models.internal;

import android.graphics.Color;
import android.graphics.Rect;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VideoObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.PermutationMode;
import com.alvaza.models.Scene;

import java.util.List;

/** A scene's render objects in the current build: its group and the frame it fills. */
public class ExtScene {
    private MGroup group;
    private VisualM bindImageObject;
    private final Rect sceneRect = new Rect();

    public MGroup getMGroup() {
        return group;
    }

    /** Set by the layer builder: the scene's group and the frame it fills. */
    public void bind(MGroup group, Rect sceneRect) {
        this.group = group;
        this.sceneRect.set(sceneRect);
    }

    /** A picture bound into the scene group on top of the media (e.g. a caption image), or null. */
    public VisualM getBindImageObject() {
        return bindImageObject;
    }

    public Rect getSceneRect() {
        return sceneRect;
    }

    /**
     * A black picture filling the scene's frame from start to end (ms), drawn behind the media
     * so the gaps a combined layout leaves are filled.
     */
    public ImageObject createBGColorImageObject(Scene scene, boolean transparent, boolean repeat, int start, int end,
                                                Rect rect, PermutationMode mode, List<VideoObject> videos,
                                                MusicParams params) {
        if (rect == null || rect.isEmpty() || end <= start) {
            return null;
        }
        ImageObject bg = new ImageObject(0, rect.width(), rect.height());
        bg.setBackgroundMode(transparent ? Color.TRANSPARENT : Color.BLACK);
        bg.setBackgroundEnabled(true);
        bg.setRepeat(repeat);
        bg.setTimelineRange(start, end);
        bg.setRects(new Rect(0, 0, rect.width(), rect.height()), new Rect(rect));
        return bg;
    }
}
