/*
 * A MediaObject that stands for the live camera stream, with a duration of Float.MAX_VALUE and
 * size and angle taken from a BeautyFrame. attachLayer links it to a timeline group and a layer.
 * applyClipRect then works out a clip rect, either the explicit one or one fitted to the layer's
 * aspect ratio, and rotates it into the frame's internal orientation. It writes the clip, and for
 * 0 or 180 degree angles the full output rect, back into the BeautyFrame. Public methods
 * synchronize on the instance, so layer and clip updates do not interleave.
 */
package com.alvaza.recorder.modal;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.internal.AEFragTimeLine;
import com.alvaza.models.internal.LayerInfoImpl;
import com.alvaza.recorder.RecorderManager;
import com.alvaza.utils.MiscUtils;

@SuppressLint("LongLogTag")
public class CameraMedia extends MediaObject {
    /**
     * Null until attachLayer succeeds and again after detachLayer; applyClipRect does nothing
     * while it is null.
     */
    private LayerInfoImpl layer;
    private Frame.BeautyFrame params;

    public CameraMedia(Frame.BeautyFrame params) {
        applyMediaObjectParams(MediaType.MEDIA_VIDEO_TYPE, Float.MAX_VALUE, params.getWidth(), params.getHeight(), params.getAngle());
        this.params = params;
    }

    private void applyClipRect() {
        if (layer != null) {
            Rect baseRect = null;
            // An explicit clip rect is truncated to ints.
            if (getClipRectF() != null && !getClipRectF().isEmpty()) {
                baseRect = new Rect((int) getClipRectF().left, (int) getClipRectF().top, (int) getClipRectF().right, (int) getClipRectF().bottom);
                applyActualRect(baseRect);
                params.setClip(baseRect);
            } else {
                // With no clip set, MiscUtils.fixClipRect fills baseRect from the layer aspect
                // ratio and the media size.
                baseRect = new Rect();
                MiscUtils.fixClipRect(layer.getAspectRatio(), getWidth(), getHeight(), baseRect);
                Log.d("RecorderCore(CameraMedia)", String.format("fixClipRect , layer aspect:%f,size(%d,%d),clip:%s", layer.getAspectRatio(), getWidth(), getHeight(), baseRect.toString()));
                applyActualRect(baseRect);
                params.setClip(baseRect);
            }
            // The output rect is set only for 0 or 180 degree angles, to the full configured
            // recorder video size.
            if (getOriginalAngle() % 180 == 0) {
                baseRect = new Rect(0, 0, RecorderManager.getInstance().getRecorderConfig().getVideoWidth(),
                        RecorderManager.getInstance().getRecorderConfig().getVideoHeight());
                params.setRect(baseRect);
            }
        }
    }

    private void applyActualRect(Rect rect) {
        Log.d("RecorderCore(CameraMedia)", "applyActualRect angle: " + getOriginalAngle());
        // For 90 or 270 degree sources, the clip is rotated by the opposite angle and shifted back
        // into positive space. Example: with angle 90 and internal height 100, (0,0,100,50) is
        // rotated 270 to (0,-100,50,0), then translated to (0,0,50,100).
        if (getOriginalAngle() % 180 != 0) {
            Matrix matrix = new Matrix();
            int angle = 360 - getOriginalAngle();
            matrix.preRotate(angle);
            if (angle == 270) {
                matrix.postTranslate(0, getHeightInternal());
            } else {
                matrix.postTranslate(getWidthInternal(), 0);
            }
            RectF rectF = new RectF(rect);
            matrix.mapRect(rectF);
            // Rounds into the caller's Rect, so the rotation is applied in place.
            rectF.round(rect);
            Log.d("RecorderCore(CameraMedia)", String.format("applyActualRect  clip:%s,size internal(%d,%d)", rect,
                    getWidthInternal(), getHeightInternal()));
        }
    }

    /**
     * Re-reads size and angle from the BeautyFrame and recomputes the clip; call it after those
     * values change.
     */
    public synchronized void refreshLayout() {
        applyMediaObjectParams(MediaType.MEDIA_VIDEO_TYPE, Float.MAX_VALUE, params.getWidth(), params.getHeight(), params.getAngle());
        applyClipRect();
    }

    /**
     * Attaches only when the params have a parent whose visual is non-null. That visual is cast to
     * MGroup, so another type throws ClassCastException. The layer is stored before applyClipRect,
     * which needs it.
     */
    public synchronized void attachLayer(AEFragTimeLine timeLine, LayerInfoImpl layer) {
        if (params.getParent() != null) {
            MGroup group = (MGroup) params.getParent().getVisualM();
            if (group != null) {
                this.layer = layer;
                timeLine.addGroup(group);
                group.addRefId((Object) this.layer.getRefId());
                applyClipRect();
            }
        }
    }

    /**
     * Only clears the layer, which stops later clip recomputation; the group stays in the timeline
     * it was added to.
     */
    public synchronized void detachLayer() {
        layer = null;
    }
}
