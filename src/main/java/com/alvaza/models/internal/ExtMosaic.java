/*
 * Pairs an SEO and its MGroup with a line range, a strength value and a dewatermark type, and
 * builds a BlendVisualM filter over that group. The constructor rebases the SEO's own line range
 * to start at 0 but keeps the absolute range for the blend. getBlendVisual returns null until
 * createBlend has run, and release frees the group, the SEO and the blend.
 */
package com.alvaza.models.internal;

import android.graphics.RectF;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.utils.internal.CaptionSeoUtils;

/**
 * 内部使用
 */
public class ExtMosaic {
    private transient MGroup group;
    private transient SEO seo;
    private int lineFrom, lineTo;
    private float value = 0.5f;
    private DewatermarkObject.Type type;
    private BlendVisualM blendVisual;

    public BlendVisualM getBlendVisual() {
        return blendVisual;
    }

    private ExtMosaic() {
    }

    public ExtMosaic(SEO seo, int lineFrom, int lineTo, DewatermarkObject.Type type, float value) {
        this.seo = seo;
        this.seo.setLineRange(0, lineTo - lineFrom);
        group = new MGroup(this.seo);
        this.lineFrom = lineFrom;
        this.lineTo = lineTo;
        this.value = value;
        this.type = type;

    }

    public SEO getSeo() {
        return seo;
    }

    public void drawMosaic(int line, BaseVirtual.Size size, RectF paddingRectF) {
        CaptionSeoUtils.applySize(seo, line, size, paddingRectF);
    }

    /**
     * Nulls group and blendVisual after freeing them, but keeps the seo reference after recycling
     * it.
     */
    public void release() {
        if (group != null) {
            group.release();
            group = null;
        }
        if (seo != null) {
            seo.recycle();
        }
        if (blendVisual != null) {
            blendVisual.recycle();
            blendVisual = null;
        }
    }

    @Override
    public String toString() {
        return "ExtMosaic{" +
                "hash=" + hashCode() +
                ", mMGroup=" + group +
                ", lineFrom=" + lineFrom +
                ", lineTo=" + lineTo +
                ", value=" + value +
                '}';
    }

    public void createBlend() {

        // The blur type selects one filter id and every other type the other; value becomes the
        // filter's default strength.
        VisualFilterConfig visualFilter =
                new VisualFilterConfig(type == DewatermarkObject.Type.blur ?
                        65548 :
                        65554);
        visualFilter.setDefaultValue(value);


        blendVisual = new BlendVisualM(4, group);
        blendVisual.setLineRange(lineFrom, lineTo);  //设置作业区间
        blendVisual.setFilter(visualFilter.getId(), visualFilter.build());

    }
}
