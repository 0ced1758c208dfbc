package com.alvaza.utils.internal;

import android.content.Context;
import android.graphics.Rect;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;
import com.alvaza.models.PermutationMode;
import com.alvaza.models.Scene;
import com.alvaza.models.internal.EffectResource;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.editor.AbstractEditorController;
import com.alvaza.utils.internal.effect.MediaGroupBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays the scenes out on the timeline: each scene becomes a group filling the output, its media
 * placed one after another (together in combination mode), scenes one after another.
 */
public class VisualLayerBuilder {
    private final BaseVirtual.Size size;
    private final int maxDurationMs;
    private final AbstractEditorController controller;

    /**
     * @param maxDurationMs the export is cut at this length; 0 or less for no limit
     */
    public VisualLayerBuilder(Context context, BaseVirtual.Size size, float aspectRatio, boolean hwEncoder,
                              int maxDurationMs, List<AudioObject> originalAudios, BelveZaApplier applier,
                              List<EffectResource> effects, AbstractEditorController controller) {
        this.size = size;
        this.maxDurationMs = maxDurationMs;
        this.controller = controller;
    }

    /** One group per scene, in timeline order. */
    public List<VisualM> build(boolean keepBindings, boolean blend) {
        List<VisualM> out = new ArrayList<>();
        int start = 0;
        for (Scene scene : controller.getScenes()) {
            if (maxDurationMs > 0 && start >= maxDurationMs) {
                break;
            }
            collectVisuals(scene, start, keepBindings, blend, out.size(), out);
            start = out.get(out.size() - 1).getTimelineEnd();
        }
        return out;
    }

    /** Builds the scene's group starting at start (ms) and adds it to out. */
    public void collectVisuals(Scene scene, int start, boolean keepBindings, boolean blend, int index,
                               List<VisualM> out) {
        int length = MiscUtils.s2ms(scene.getDuration());
        int end = maxDurationMs > 0 ? Math.min(start + length, maxDurationMs) : start + length;
        MGroup group = new MGroup();
        group.setTimelineRange(start, end);
        group.setAspectRatio(size.width / (float) Math.max(1, size.height));
        scene.getExtScene().bind(group, new Rect(0, 0, size.width, size.height));
        boolean together = scene.getPermutationMode() == PermutationMode.COMBINATION_MODE;
        float at = MiscUtils.ms2s(start);
        for (MediaObject media : scene.getAllMedia()) {
            float d = media.getDuration();
            media.setTimelineRange(at, at + d);
            MediaGroupBuilder.buildGroup(media, controller.getVideoObjects(), size, controller.getMediaRegistry());
            MediaEffectApplier.apply(media, 0, Collections.singletonList(media.getInternalObj().getImageObject()));
            if (!together) {
                at += d;
            }
        }
        out.add(group);
    }
}
