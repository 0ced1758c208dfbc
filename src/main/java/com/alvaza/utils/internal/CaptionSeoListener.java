package com.alvaza.utils.internal;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.caption.CaptionLiteObject;

import java.util.List;

/** Builds and updates the render objects of picture captions at the current output size. */
public class CaptionSeoListener {
    private BaseVirtual.Size size = new BaseVirtual.Size(0, 0);

    public void setSize(BaseVirtual.Size size) {
        this.size = size;
    }

    /** Render objects for the caption, placed at the current size. */
    public List<SEO> createSeoList(CaptionLiteObject caption) {
        return CaptionSeoUtils.createSeoList(caption, size);
    }

    public List<SEO> buildSeoList(CaptionLiteObject caption) {
        return createSeoList(caption);
    }

    /** Applies the caption's current settings to its render objects and marks them for redraw. */
    public void onSeoListUpdated(CaptionLiteObject caption, List<SEO> seos, boolean inGroup) {
        for (SEO seo : seos) {
            CaptionSeoUtils.applyCaption(seo, caption, size);
            seo.invalidate(inGroup);
        }
    }
}
