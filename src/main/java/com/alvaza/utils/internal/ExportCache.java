package com.alvaza.utils.internal;

import com.alvaza.Music;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.models.BlendEffectObject;
import com.alvaza.models.CustomDrawObject;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.Trailer;
import com.alvaza.models.WatermarkBuilder;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.models.internal.CaptionBase;
import com.alvaza.models.internal.EffectResource;

import java.util.List;

/** Finds an earlier export made from the same settings, to copy instead of encoding again. */
public final class ExportCache {
    private ExportCache() {
    }

    /**
     * The earlier export matching every setting, or null. No export is recorded as reusable in
     * this build (a finished export is not kept), so none is found.
     */
    public static MediaObject find(float aspectRatio, int width, int mvId, boolean multiFilter, List<Music> musics,
                                   WatermarkBuilder watermark, Trailer trailer, List<Scene> scenes, int durationMs,
                                   List<CaptionBase> captions, List<CaptionLiteObject> maskSubtitles,
                                   List<DewatermarkObject> dewatermarks, List<BlendEffectObject> mvEffects,
                                   List<AnimationEffects> effects, List<EffectResource> effectSources,
                                   List<AEFragTimeLine> fragments, List<CustomDrawObject> customDraws,
                                   List<EffectResource> overlaySources) {
        return null;
    }
}
