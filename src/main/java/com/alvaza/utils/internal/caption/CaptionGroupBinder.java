/*
 * Copies the visuals held by a CaptionSeo into an MGroup as children: mask caption SEOs first,
 * then caption SEOs, then labels. That order is the order they are added to the group. An SEO
 * whose start is not before its end is skipped, while every label is added.
 */
package com.alvaza.utils.internal.caption;

import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.caption.CaptionSeo;

import java.util.List;

public class CaptionGroupBinder {

    public void bindCaptionSeo(MGroup group, CaptionSeo captionSeo) {
        // Either argument being null makes this a no-op; each of the three lists may also be null
        // and is then skipped.
        if (group == null || captionSeo == null) return;
        addSeosToGroup(captionSeo.getMaskCaption(), group);
        addSeosToGroup(captionSeo.getCaptionList(), group);
        addLabelsToGroup(captionSeo.getLabelObjectList(), group);
    }
    /** 添加字幕**/
    private void addSeosToGroup(List<SEO> seos, MGroup group) {
        if (seos == null) return;
        for (SEO seo : seos) {
            if (seo.getStart() < seo.getEnd()) {
                group.addChild(seo);
            }
        }
    }
    /** 添加水印**/
    private void addLabelsToGroup(List<LabelObject> labels, MGroup group) {
        if (labels == null) return;
        for (LabelObject label : labels) {
            group.addChild(label);
        }
    }
}
