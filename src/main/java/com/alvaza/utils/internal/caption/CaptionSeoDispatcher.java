/*
 * Adds or removes every visual held by a CaptionSeo on a VisualSink, in the order mask caption,
 * captions, labels, and skips null lists. For adds, each item gets the same anchor, position flag
 * and refresh flag. Neither the sink nor the CaptionSeo is null-checked.
 */
package com.alvaza.utils.internal.caption;

import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;
import com.alvaza.models.caption.CaptionSeo;

public class CaptionSeoDispatcher {

    public static void dispatchAdd(VisualSink mRefreshSink, CaptionSeo seo, VisualM anchor, boolean anchorAbove, boolean autoRefresh) {
        if (seo.getMaskCaption() != null) {
            for (VisualM item : seo.getMaskCaption()) {
                mRefreshSink.addVisual(item, anchor, anchorAbove, autoRefresh);
            }
        }
        if (seo.getCaptionList() != null) {
            for (VisualM item : seo.getCaptionList()) {
                mRefreshSink.addVisual(item, anchor, anchorAbove, autoRefresh);
            }
        }
        if (seo.getLabelObjectList() != null) {
            for (VisualM item : seo.getLabelObjectList()) {
                mRefreshSink.addVisual(item, anchor, anchorAbove, autoRefresh);
            }
        }
    }
    /**
     * Mask and caption SEOs are always removed with autoRefresh false. Only labels get isFromGroup
     * as their autoRefresh argument.
     */
    public static void dispatchRemove(VisualSink mRefreshSink, CaptionSeo seo, boolean isFromGroup) {
        if (seo.getMaskCaption() != null) {
            for (VisualM item : seo.getMaskCaption()) {
                mRefreshSink.removeVisual(item, false);
            }
        }
        if (seo.getCaptionList() != null) {
            for (VisualM item : seo.getCaptionList()) {
                mRefreshSink.removeVisual(item, false);
            }
        }
        if (seo.getLabelObjectList() != null) {
            for (VisualM item : seo.getLabelObjectList()) {
                mRefreshSink.removeVisual(item, isFromGroup);
            }
        }
    }
}
