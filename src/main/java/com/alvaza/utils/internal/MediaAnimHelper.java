package com.alvaza.utils.internal;

import android.os.Build;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.MediaObject;
import com.alvaza.utils.MiscUtils;

import java.util.ArrayList;

/** Animation helpers for media pictures. */
final class MediaAnimHelper {
    private MediaAnimHelper() {
    }

    /** Puts the media's entry and exit animations on its picture, over the media's length. */
    static void addMediaAnimation(MediaObject media, ImageObject image) {
        AnimationApplier.applyAnimations(media, image, MiscUtils.s2ms(media.getDuration()));
    }

    /**
     * Adds the media's own motion to the parameter list. A media carries no motion besides its
     * animation groups (bound by MediaImageBinder) and its entry/exit animations (added by the
     * caller), so nothing is added.
     */
    static void applyMediaAnimation(MediaObject media, float ratio, ImageObject image,
                                    ArrayList<VisualM.VisualParams> out) {
    }

    /** opacity 0..1. */
    static void applyOpacity(ImageObject image, float opacity) {
        image.setOpacity(Math.max(0f, Math.min(1f, opacity)));
    }

    /** Path boolean operations (Path.op) exist from Android 4.4. */
    static boolean supportsPathOp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** Alpha 0..1 to 0..255. */
    static int toAlpha(float alpha) {
        return Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
    }
}
