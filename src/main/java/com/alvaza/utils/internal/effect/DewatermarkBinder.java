/*
 * Builds the internal render object for one dewatermark region and binds it to that region.
 */
package com.alvaza.utils.internal.effect;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.AnimationEffects;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.DewatermarkObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.internal.ExtMosaic;
import com.alvaza.utils.MiscUtils;
import com.alvaza.utils.internal.CaptionSeoUtils;

public class DewatermarkBinder {

    public static void bindDewatermark(DewatermarkObject dm, BaseVirtual.Size size) {
        // Mosaic and blur build an ExtMosaic from a full SEO made from the region's lite caption
        // object, the region's timeline bounds passed through MiscUtils.s2ms, and the region's
        // value. createBlend runs before binding.
        if (dm.getType() == DewatermarkObject.Type.mosaic || dm.getType() == DewatermarkObject.Type.blur) {
            CaptionLiteObject obj = dm.getLiteObject();
            if (obj != null) {
                SEO seo = CaptionSeoUtils.createFullSeo(obj, size);

                ExtMosaic mosaic = new ExtMosaic(seo, MiscUtils.s2ms(dm.getTimelineStart()),
                        MiscUtils.s2ms(dm.getTimelineEnd()), dm.getType(),
                        dm.getValue());
                mosaic.createBlend();
                dm.bindInternalObject(mosaic);
            }
        } else if (dm.getType() == DewatermarkObject.Type.watermark) {
            AnimationEffects ae = dm.createEffect();
            if (ae != null) {
                dm.bindInternalObject(ae);
            }
        }
    }
}
