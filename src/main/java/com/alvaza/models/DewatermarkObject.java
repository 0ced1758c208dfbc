package com.alvaza.models;

import android.graphics.RectF;

import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.internal.ExtMosaic;
import com.alvaza.utils.MiscUtils;

/**
 * Hides an area of the video for a time range (seconds): by blurring it, by a mosaic, or by
 * filling it from its surroundings (watermark removal). value is the strength 0..1.
 */
public class DewatermarkObject implements Pip {
    public enum Type {
        blur,
        mosaic,
        watermark
    }

    /** Engine filter id of the surround-fill used to remove a watermark. */
    public static final int FILTER_ID_DELOGO = 65555;

    private final Type type;
    private final RectF area;
    private final float timelineStart;
    private final float timelineEnd;
    private final float value;
    private Object bindObject;

    /** @param area the area to hide, 0..1 of the frame */
    public DewatermarkObject(Type type, RectF area, float timelineStart, float timelineEnd, float value) {
        this.type = type;
        this.area = new RectF(area);
        this.timelineStart = timelineStart;
        this.timelineEnd = timelineEnd;
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public float getTimelineStart() {
        return timelineStart;
    }

    public float getTimelineEnd() {
        return timelineEnd;
    }

    public float getValue() {
        return value;
    }

    /** The area as a caption shape, for blur and mosaic. */
    public CaptionLiteObject getLiteObject() {
        CaptionLiteObject lite = new CaptionLiteObject(null, 1, 1);
        lite.setShowRectF(area);
        lite.setTimelineRange(timelineStart, timelineEnd);
        return lite;
    }

    /** The surround-fill effect over the area, for watermark removal. */
    public AnimationEffects createEffect() {
        VisualFilterConfig config = new VisualFilterConfig(FILTER_ID_DELOGO);
        config.setDefaultValue(value);
        AnimationEffects effect = new AnimationEffects(config.getId(), config.build(),
                MiscUtils.s2ms(timelineStart), MiscUtils.s2ms(timelineEnd));
        effect.setShowRects(area, area);
        return effect;
    }

    /** The render object of the current build (an ExtMosaic or an AnimationEffects), or null. */
    public void bindInternalObject(Object object) {
        bindObject = object;
    }

    @Override
    public Object getBindObject() {
        return bindObject;
    }

    @Override
    public VisualM getInsertAtImp() {
        return bindObject instanceof VisualM ? (VisualM) bindObject : null;
    }

    public DewatermarkObject copy() {
        return new DewatermarkObject(type, area, timelineStart, timelineEnd, value);
    }

    public void recycle() {
        if (bindObject instanceof AnimationEffects) {
            ((AnimationEffects) bindObject).recycle();
        } else if (bindObject instanceof ExtMosaic) {
            ((ExtMosaic) bindObject).release();
        }
        bindObject = null;
    }
}
