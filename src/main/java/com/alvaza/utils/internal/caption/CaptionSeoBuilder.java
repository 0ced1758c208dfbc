/*
 * Turns a CaptionExtObject's mask caption, caption list and labels into SEOs, and updates SEOs
 * already bound to such an object. buildSeo creates fresh SEOs and binds each list back on its
 * source caption. rebindCaptionSeo instead reapplies each caption's properties to its bound SEOs,
 * reports them to the listener, invalidates the labels, and then refreshes the sink.
 */
package com.alvaza.utils.internal.caption;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.utils.internal.CaptionSeoListener;
import com.alvaza.utils.internal.CaptionSeoUtils;

import java.util.ArrayList;
import java.util.List;

public class CaptionSeoBuilder {


    /**
     * 将所有字幕对象转为SEO对象
     */
    public static CaptionSeo buildSeo(CaptionExtObject object,
                                      BaseVirtual.Size _size, boolean newAuthTime, boolean autoRefresh) {
        final CaptionSeo seo = new CaptionSeo(object.getId());
        // The parent size is set on the object before any SEO is created from it; newAuthTime is
        // passed through.
        object.setParentSize(_size.width, _size.height, newAuthTime);
        List<SEO> seos;
        CaptionLiteObject obj = object.getMaskLiteObject(autoRefresh);
        if (obj != null) {
            seos = CaptionSeoUtils.createSeoList(obj, _size);
            obj.bindInternalObject(seos);
            seo.setMaskCaption(seos);
        }
        final ArrayList<CaptionLiteObject> objects = object.getCaptionLiteList(autoRefresh);
        // The caption list from getCaptionLiteList(autoRefresh) is iterated without a null check.
        for (CaptionLiteObject captionLiteObject : objects) {
            seos = CaptionSeoUtils.createSeoList(captionLiteObject, _size);

            captionLiteObject.bindInternalObject(seos);
            seo.setCaptionList(seos);
        }
        ArrayList<LabelObject> labels = object.getLabelObjectList(autoRefresh);
        // Labels are set only when there is at least one, so an empty or null list leaves the
        // CaptionSeo's labels as they were after construction.
        if (labels != null && labels.size() > 0) {
            seo.setLabelObjectList(labels);
        }

        return seo;
    }

    /**
     * 重新绑定
     */
    public static void rebindCaptionSeo(VisualSink sink, CaptionExtObject obj, BaseVirtual.Size _size,
                                        CaptionSeoListener listener) {
        // A GroupVisualTarget sink counts as inGroup true for the listener and for label
        // invalidation; any other sink counts as false.
        final boolean inGroup = sink instanceof GroupVisualTarget;
        List<SEO> seos;

        //mask
        final CaptionLiteObject mask = obj.getMaskLiteObject(false);

        if (mask != null) {
            seos = mask.getBindInternalObject();
            if (seos != null) {
                for (SEO seo : seos) {
                    // Animations are cleared and properties reapplied from the mask, as in
                    // CaptionManager.updateSeos with timeChange true.
                    seo.setAnimations((List) null);
                    CaptionSeoUtils.applyCaption(seo, mask, _size);
                }
                listener.onSeoListUpdated(mask, seos, inGroup);
            }
        }
        //字幕
        final ArrayList<CaptionLiteObject> objects = obj.getCaptionLiteList(false);
        if (objects != null && objects.size() > 0) {
            for (CaptionLiteObject captionLiteObject : objects) {
                // Captions with no bound SEOs are skipped, so only lists built earlier are
                // updated.
                seos = captionLiteObject.getBindInternalObject();
                if (seos != null) {
                    for (SEO seo : seos) {
                        seo.setAnimations((List) null);
                        CaptionSeoUtils.applyCaption(seo, captionLiteObject, _size);
                    }
                    listener.onSeoListUpdated(captionLiteObject, seos, inGroup);
                }
            }
        }
        //水印
        ArrayList<LabelObject> labels = obj.getLabelObjectList(false);
        if (labels != null && labels.size() > 0) {
            for (LabelObject label : labels) {
                label.invalidate(inGroup);
            }
        }
        // The sink is refreshed once, after the mask, the captions and the labels.
        sink.refresh();
    }

}
