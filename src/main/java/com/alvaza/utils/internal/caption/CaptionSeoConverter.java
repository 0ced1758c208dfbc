/*
 * Converts caption models into SEO objects that the editor can render. applySubtitleObject handles
 * one caption of any of three kinds and binds the result back onto that caption.
 * convertSubtitleObjects first hands the size to the listener, then runs applySubtitleObject over
 * a list and flattens the mixed results into one list. buildFilterBlends separately gathers the
 * captions that carry filters into one unsorted group, wrapped in a single filter blend.
 */
package com.alvaza.utils.internal.caption;

import android.util.Log;

import com.alvaza.BaseVirtual;
import com.alvaza.internal.editor.modal.BlendVisualM;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.internal.editor.modal.SEO;
import com.alvaza.models.VisualFilterConfig;
import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionLiteObject;
import com.alvaza.models.caption.CaptionObject;
import com.alvaza.models.caption.CaptionSeo;
import com.alvaza.models.internal.CaptionBase;
import com.alvaza.utils.internal.CaptionSeoListener;
import com.alvaza.utils.internal.CaptionSeoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具类 字幕 转成 SEO 处理
 */
public class CaptionSeoConverter {
    /**
     * Every caption with a non-empty filter list joins one group, but only the first filter of the
     * last such caption is applied to it. For example, A with f1, B with none and C with f2 give
     * one blend over A and C that uses f2. An empty input, or one with no filtered caption,
     * returns an empty list.
     */
    public static List<BlendVisualM> buildFilterBlends(List<CaptionLiteObject> captionLiteObjects, BaseVirtual.Size size) {
        final List<BlendVisualM> blends = new ArrayList<>();
        if (captionLiteObjects.size() > 0) {
            VisualFilterConfig curFilterEffectInfo = null;
            final MGroup collectGroup = new MGroup().setSortable(false);
            for (CaptionLiteObject captionLite : captionLiteObjects) {
                if (captionLite.getFilterList() != null && captionLite.getFilterList().size() > 0) {
                    curFilterEffectInfo = captionLite.getFilterList().get(0);
                    collectGroup.addMember(CaptionSeoUtils.createSeoWithTransform(captionLite, size));
                }
            }
            if (curFilterEffectInfo != null && collectGroup.getMemberCount() > 0) {
                final BlendVisualM filterBlend = new BlendVisualM(4, collectGroup);
                filterBlend.setFilter(curFilterEffectInfo.getId(), curFilterEffectInfo.build());
                blends.add(filterBlend);
            }
        }
        return blends;
    }

    /**
     * 批量应用并 解析
     */
    public static List<Object> convertSubtitleObjects(List<CaptionBase> captionBaseList, BaseVirtual.Size size, CaptionSeoListener listener, boolean isPreview) {
        final List<Object> list = new ArrayList<>();
        // Set before the loop because applySubtitleObject asks this listener to build SEOs for
        // CaptionObject members that are not animated by an animation list.
        listener.setSize(size);
        for (CaptionBase captionBase : captionBaseList) {
            Object object = applySubtitleObject(captionBase, size, listener, isPreview, true);
            // The runtime type of the result shows which branch made it: a list from a
            // CaptionLiteObject, a map from a CaptionObject (its LinkedHashMap passes the HashMap
            // test), or a CaptionSeo from a CaptionExtObject. A null result for any other caption
            // type reaches the log.
            if (object instanceof List) {
                list.addAll((Collection) object);
            } else if (object instanceof HashMap) {

                // Lists are appended in the map's iteration order, which follows the order in
                // which each caption key was first put.
                for (Map.Entry<?, List<SEO>> entry : ((HashMap<?, List<SEO>>) object).entrySet()) {
                    list.addAll(entry.getValue());
                }

            } else if (object instanceof CaptionSeo)
                list.add((CaptionSeo) object);
            else
                Log.e("SEOUtil", "applySubtitleObject: " + object);
        }
        return list;
    }

    /**
     * 将 CaptionBase 转成 SEO
     *
     * @param object 字幕原类型
     */
    public static Object applySubtitleObject(CaptionBase object, BaseVirtual.Size size, CaptionSeoListener listener, boolean isPreview, boolean bindObj) {
        // Each branch stores its result on the caption through bindInternalObject before returning
        // it, so the caption keeps hold of its SEOs.
        if (object instanceof CaptionLiteObject) {
            final CaptionLiteObject caption = (CaptionLiteObject) object;
            List<SEO> seoList = CaptionSeoUtils.createSeoList(caption, size);
            caption.bindInternalObject(seoList);
            return seoList;
        } else if (object instanceof CaptionObject) {
            CaptionObject captionObject = (CaptionObject) object;
            // A LinkedHashMap keeps the members' order, so the first member's SEOs come first.
            HashMap<String, List<SEO>> map = new LinkedHashMap<>();
            List<CaptionLiteObject> litObjects = captionObject.getList();
            for (CaptionLiteObject litObject : litObjects) {
                List<SEO> seoList;
                if (litObject.isAnimTypeByAnimationList())
                    seoList = CaptionSeoUtils.createSeoList(litObject, size);
                else
                    seoList = listener.createSeoList(litObject);
                // Two members with the same caption key share one list, the later appended.
                CaptionManager.putSeos(map, CaptionManager.getCaptionKey(litObject), seoList);
            }
            captionObject.bindInternalObject(map);
            return map;
        } else if (object instanceof CaptionExtObject) {
            CaptionExtObject captionExtObject = (CaptionExtObject) object;
            // For an ext caption with an apply scene, the built SEO is also bound into that
            // scene's group; without a scene it is bound only to the caption.
            CaptionSeo captionSeo = CaptionSeoBuilder.buildSeo(captionExtObject, size, isPreview, bindObj);
            if (captionExtObject.getApplyScene() != null) {
                MGroup group = captionExtObject.getApplyScene().getExtScene().getMGroup();
                new CaptionGroupBinder().bindCaptionSeo(group, captionSeo);
            }
            captionExtObject.bindInternalObject(captionSeo);
            return captionSeo;
        }
        // Reached for any other CaptionBase subtype, so callers receive null.
        return null;
    }

}
