package com.alvaza.utils.internal;

import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.utils.internal.keyframe.RectResult;

/** Mirroring and animations of media and stickers. */
public final class FlipUtils {
    private FlipUtils() {
    }

    /** 0 none, 1 horizontal, 2 vertical, 3 both. */
    public static int toValue(FlipType type) {
        if (type == FlipType.FLIP_TYPE_HORIZONTAL) {
            return 1;
        } else if (type == FlipType.FLIP_TYPE_VERTICAL) {
            return 2;
        } else if (type == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
            return 3;
        }
        return 0;
    }

    public static void applyFlip(SEO seo, FlipType type) {
        seo.setFlip(toValue(type));
    }

    /**
     * Mirrors the media's visual and gives it its animations over duration ms: with mediaAnim the
     * media's own animation and mask too, otherwise the entry/exit animations only.
     */
    public static void applyAnimations(MediaObject media, int duration, VisualM visual, RectResult rect,
                                       boolean mediaAnim) {
        visual.setFlip(toValue(media.getFlipType()));
        if (mediaAnim) {
            AnimationApplier.applyMediaAnimations(media, visual, duration);
        } else {
            AnimationApplier.applyAnimations(media, visual, duration);
        }
    }
}
