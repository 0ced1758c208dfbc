/*
 * Prepares a background media's picture object by running the shared steps in turn: trim and
 * duration, placement rect, play settings, filters and, when asked, entry and exit animations.
 */
package com.alvaza.utils.internal;

import android.content.Context;
import android.graphics.Rect;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.models.MediaObject;

import java.util.Collections;

/** Binds a background media into its picture object, covering the frame. */
public final class MediaVisualBinder {
    private MediaVisualBinder() {
    }

    public static void bind(Context context, ImageObject image, MediaObject media, boolean forExport, Rect rect,
                            Rect window, boolean rectsBound, boolean addMediaAnim) {
        MediaImageBinder.applyTrimAndDuration(media, image);
        ClipHelper.computeRect(rectsBound, media, image, true, rect, window);
        MediaPropertyCopier.copy(image, media);
        // The aspect ratio comes from the window, with a zero height taken as 1 so it never
        // divides by zero.
        MediaEffectApplier.apply(media, window.width() / (float) Math.max(1, window.height()),
                Collections.singletonList(image));
        // Repeat is forced on here, overriding the media's own setting that the copy just applied.
        image.setRepeat(true);
        if (addMediaAnim) {
            MediaAnimHelper.addMediaAnimation(media, image);
        }
    }
}
