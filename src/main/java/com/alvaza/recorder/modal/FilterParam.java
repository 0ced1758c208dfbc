/*
 * A bundle of filter settings: skin beauty, two face adjustment configs, a lookup filter and a
 * tone list, plus a separate visualFilters list. getAllFilters flattens the first five into one
 * ordered list, and copy2 makes a deep copy of them. All fields are public and mutable.
 */
package com.alvaza.recorder.modal;

import com.alvaza.models.VisualFilterConfig;

import java.util.ArrayList;
import java.util.List;

public class FilterParam {
    public VisualFilterConfig.SkinBeauty skinBeauty;
    public VisualFilterConfig.FaceAdjustment faceAdjustment;
    public VisualFilterConfig.FaceAdjustmentExtra faceAdjustmentExtra;
    public List<VisualFilterConfig> toneList;
    /**
     * Not included by getAllFilters or copy2; it appears only in toString.
     */
    public List<VisualFilterConfig> visualFilters = new ArrayList<>();
    public VisualFilterConfig lookUpFilter;

    public FilterParam(VisualFilterConfig.SkinBeauty skinBeauty, VisualFilterConfig.FaceAdjustment faceAdjustment,
                       VisualFilterConfig.FaceAdjustmentExtra faceAdjustmentExtra, VisualFilterConfig lookUpFilterConfig, List<VisualFilterConfig> toneList) {
        this.skinBeauty = skinBeauty;
        this.faceAdjustment = faceAdjustment;
        this.faceAdjustmentExtra = faceAdjustmentExtra;
        this.lookUpFilter = lookUpFilterConfig;
        this.toneList = toneList;
    }

    public FilterParam() {
    }

    /**
     * Skin beauty, lookup and tone settings are kept.
     */
    public void clearFaceAdjustments() {
        faceAdjustment = null;
        faceAdjustmentExtra = null;
    }

    /**
     * toneList must be non-null, or size() throws NullPointerException. Skin beauty is copied only
     * when isValid() is true and is otherwise dropped. The copy starts with an empty visualFilters
     * list.
     */
    public FilterParam copy2() {
        List<VisualFilterConfig> toneList2 = new ArrayList<VisualFilterConfig>();
        int nSize = toneList.size();
        for (int i = 0; i < nSize; i++) {
            toneList2.add(toneList.get(i).copy());
        }

        return new FilterParam((skinBeauty != null && skinBeauty.isValid()) ? skinBeauty.copy() : null,
                faceAdjustment != null ? faceAdjustment.copy() : null,
                faceAdjustmentExtra != null ? faceAdjustmentExtra.copy() : null,
                lookUpFilter != null ? lookUpFilter.copy() : null,
                toneList2);
    }

    /**
     * Order is skin beauty, face adjustment, face adjustment extra, lookup, then tones, with nulls
     * skipped. Each call returns a new list holding the same config instances, not copies; with
     * nothing set it is empty.
     */
    public List<VisualFilterConfig> getAllFilters() {
        ArrayList<VisualFilterConfig> filters = new ArrayList<>();
        if (skinBeauty != null)
            filters.add(skinBeauty);
        if (faceAdjustment != null)
            filters.add(faceAdjustment);
        if (faceAdjustmentExtra != null)
            filters.add(faceAdjustmentExtra);
        if (lookUpFilter != null)
            filters.add(lookUpFilter);
        if (toneList != null)
            filters.addAll(toneList);
        return filters;
    }

    public VisualFilterConfig.FaceAdjustment getFaceAdjustment() {
        return faceAdjustment;
    }

    public VisualFilterConfig.FaceAdjustmentExtra getFaceAdjustmentExtra() {
        return faceAdjustmentExtra;
    }

    @Override
    public String toString() {
        return "FilterParam{" +
                "mSkinBeauty=" + skinBeauty +
                ", mFaceAdjustment=" + faceAdjustment +
                ", mFaceAdjustmentExtra=" + faceAdjustmentExtra +
                ", mLookUpFilterConfig=" + lookUpFilter +
                ", mToneList=" + toneList +
                ", mVisualFilterConfigs=" + visualFilters +
                '}';
    }
}
