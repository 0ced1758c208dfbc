/*
 * Holds one template's render objects in three lists and treats them as a single run, mask first,
 * then parts, then labels. That run gives the first and last objects for inserting next to, and
 * lets all of them be recycled together.
 */
package com.alvaza.models.caption;

import com.alvaza.internal.editor.modal.LabelObject;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.internal.editor.modal.VisualM;

import java.util.ArrayList;
import java.util.List;

/**
 * The render objects of one caption template: its mask, its picture parts and its text labels,
 * inserted in that order.
 */
public class CaptionSeo {
    private final String id;
    private List<SEO> maskCaption;
    private List<SEO> captionList;
    private ArrayList<LabelObject> labelObjectList;

    public CaptionSeo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<SEO> getMaskCaption() {
        return maskCaption;
    }

    public void setMaskCaption(List<SEO> seos) {
        maskCaption = seos;
    }

    public List<SEO> getCaptionList() {
        return captionList;
    }

    public void setCaptionList(List<SEO> seos) {
        captionList = seos;
    }

    public ArrayList<LabelObject> getLabelObjectList() {
        return labelObjectList;
    }

    public void setLabelObjectList(ArrayList<LabelObject> labels) {
        labelObjectList = labels;
    }

    private List<VisualM> all() {
        // A new list is built on each call, and any list still null is skipped, so the first and
        // last objects follow this fixed order over whatever lists are set.
        List<VisualM> all = new ArrayList<>();
        if (maskCaption != null) {
            all.addAll(maskCaption);
        }
        if (captionList != null) {
            all.addAll(captionList);
        }
        if (labelObjectList != null) {
            all.addAll(labelObjectList);
        }
        return all;
    }

    /** The first object inserted, or null. */
    public VisualM getInsertAt() {
        List<VisualM> all = all();
        return all.isEmpty() ? null : all.get(0);
    }

    /** The last object inserted, or null. */
    public VisualM getAfterInsertAt() {
        List<VisualM> all = all();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public void recycle() {
        for (VisualM v : all()) {
            v.recycle();
        }
        // The lists are cleared after recycling, so getInsertAt then returns null and a second
        // recycle finds nothing to do.
        maskCaption = null;
        captionList = null;
        labelObjectList = null;
    }
}
