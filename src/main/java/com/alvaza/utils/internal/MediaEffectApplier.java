package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.VisualFilterConfig;

import java.util.List;

/** Puts a media's filters on the picture objects made for it. */
final class MediaEffectApplier {
    private MediaEffectApplier() {
    }

    /** The first filter starts each picture's filter list, the rest follow. */
    static void apply(MediaObject media, float aspectRatio, List<ImageObject> images) {
        List<VisualFilterConfig> filters = media.getFilterList();
        if (filters == null || filters.isEmpty()) {
            return;
        }
        for (ImageObject image : images) {
            for (int i = 0; i < filters.size(); i++) {
                VisualFilterConfig config = filters.get(i);
                image.addFilter(config.getId(), config.build(), i == 0);
            }
            image.refreshFilters();
        }
    }
}
