package com.alvaza.utils.internal;

import android.graphics.Rect;
import android.graphics.RectF;

import com.alvaza.internal.editor.modal.ImageObject;
import com.alvaza.models.MediaObject;
import com.alvaza.utils.internal.keyframe.RectResult;

/** Where a media's (clipped) picture lands in its window. */
final class ClipHelper {
    private ClipHelper() {
    }

    /**
     * The part shown is the media's clip rect (the whole picture without one). It is fitted into
     * the window keeping its ratio, inside it, or covering it with expand. Unless rectsBound, the
     * picture object is given the clip and the placement.
     */
    static RectResult computeRect(boolean rectsBound, MediaObject media, ImageObject image, boolean expand,
                                  Rect rectOfImage, Rect rectOfWindow) {
        Rect clip = media.getClipRect();
        if (clip == null || clip.isEmpty()) {
            clip = new Rect(0, 0, Math.max(1, media.getWidth()), Math.max(1, media.getHeight()));
        }
        Rect window = rectOfWindow != null ? rectOfWindow : rectOfImage;
        RectF placed = new RectF(window);
        if (window != null && !window.isEmpty()) {
            float scale = clip.width() / (float) clip.height() > window.width() / (float) window.height() == expand
                    ? window.height() / (float) clip.height() : window.width() / (float) clip.width();
            float w = clip.width() * scale;
            float h = clip.height() * scale;
            placed.set(window.exactCenterX() - w / 2, window.exactCenterY() - h / 2,
                    window.exactCenterX() + w / 2, window.exactCenterY() + h / 2);
        }
        if (!rectsBound) {
            Rect imageRect = new Rect();
            placed.round(imageRect);
            image.setClipRect(clip, window == null ? null : new Rect(window));
            image.setRects(imageRect, window == null ? null : new Rect(window));
        }
        return new RectResult(placed);
    }
}
